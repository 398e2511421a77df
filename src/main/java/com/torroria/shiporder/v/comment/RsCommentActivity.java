/*
 * Screen for rating a shipment order: it reads the reqid and cyzid extras, loads tag choices
 * through the presenter, and lets the user type a comment, pick a star score and tick tags before
 * submitting. Each score change sets a label text and swaps which tag list is visible: the bad
 * tags for scores below 5, the good tags for 5. The presenter answers with getEvaluteResurl, which
 * fills badList and goodList, the lists the two ItemAdapters display. It also answers with
 * commentResult, which closes the screen. On submit, only the ticked tags of the list matching the
 * score are sent, along with the trimmed text, the score and the anysous flag.
 */
package com.torroria.shiporder.v.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scx.base.net.ApiModel;
import com.scx.base.ui.BaseActivity;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.EvaluteItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单子评论
 */
public class RsCommentActivity extends BaseActivity<CommentContract.P> implements CommentContract.V {
    @BindView(R.id.tool_bar)
    QMUITopBar toolBar;
    EditText etComment;
    RatingBar raScore;
    @BindView(R.id.act_doevaluate_remaining_words)
    TextView remainingWords;
    @BindView(R.id._tv_evalabel)
    TextView tvEvalabel;

    /**
     * 货源id
     */
    private String reqid;

    /**
     * 承运id
     */
    private String cyzid;
    @BindView(R.id.bad_item_list)
    RecyclerView badItemList;
    @BindView(R.id.good_item_list)
    RecyclerView goodItemList;
    @BindView(R.id.anysous)
    CheckBox anysous;

    @Override
    protected void initToolbar() {
        toolBar.setTitle("评论");
        toolBar.setBackgroundColor(getResources().getColor(com.torroria.hzd.R.color.torroria_primary_color));
        toolBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter must be set before the getEvaluteItem call at the end of this method,
        // which reaches it through getP().
        setP(new CommentPresent(this));
        // Missing extras leave reqid and cyzid null, and they are passed to startComment as they
        // are.
        if (getIntent() != null) {
            reqid = getIntent().getStringExtra("reqid");
            cyzid = getIntent().getStringExtra("cyzid");
        }
        // Three columns each; the two lists share the adapter type but own separate backing lists,
        // so ticks in one never affect the other.
        badItemList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        goodItemList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        badAdapter = new ItemAdapter(badList);
        goodAdapter = new ItemAdapter(goodList);
        badItemList.setAdapter(badAdapter);
        goodItemList.setAdapter(goodAdapter);
        etComment = findViewById(com.torroria.hzd.R.id._et_comment);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters the box now holds, e.g. "12" after typing twelve
                // characters.
                remainingWords.setText(s.length() + "");
            }
        });
        raScore = findViewById(com.torroria.hzd.R.id._ra_score);
        raScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so a rating of 3.5 counts as 3.
                int score = (int) ratingBar.getRating();
                // Every change first sets the red label colour and shows the bad list; only case 5
                // below overrides both.
                tvEvalabel.setTextColor(getResources().getColor(R.color.red));
                setItemPostiveCotent();
                switch (score) {
                    // No break here: a score of 0 is raised to 1 and falls through to take the
                    // case-1 label.
                    case 0:
                        raScore.setRating(1);
                    case 1:
                        tvEvalabel.setText("非常不满意，各方面都很差");
                        break;
                    case 2:
                        tvEvalabel.setText("不满意，比较差");
                        break;
                    case 3:
                        tvEvalabel.setText("一般，还需改善");
                        break;
                    case 4:
                        tvEvalabel.setText("比较满意，仍有不足");
                        break;
                    case 5:
                        tvEvalabel.setText("非常满意，无可挑剔");
                        tvEvalabel.setTextColor(getResources().getColor(com.scx.base.R.color.colorPrimary));
                        setItemNegtiveCotent();
                        break;
                }
            }
        });
        // Starts the tag load; the result arrives in getEvaluteResurl.
        getP().getEvaluteItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the submit click through
        // RsCommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.act_rs_commnet_page;
    }

    @Override
    public void commentResult(ApiModel model) {
        // A null model leaves the screen open and shows no message.
        if (model != null) {
            ToastUtils.show("评论成功");
            finish();
        }
    }

    @Override
    public void getEvaluteResurl(EvaluteItemBean rs) {
        // Items are appended to any already in the lists, each starting unticked; a null or empty
        // tag array leaves that list and its adapter untouched.
        if (rs.data != null) {
            if (rs.data.badComment != null && rs.data.badComment.size() > 0) {
                for (String data : rs.data.badComment) {
                    badList.add(new ItemBean(data, false));
                }
                badAdapter.notifyDataSetChanged();
            }

            if (rs.data.goodComment != null && rs.data.goodComment.size() > 0) {
                for (String data : rs.data.goodComment) {
                    goodList.add(new ItemBean(data, false));
                }
                goodAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(com.torroria.hzd.R.id._bt_submit)
    public void onViewClicked() {
        submit();
    }

    private void submit() {

        // The checks run in order, empty or whitespace-only text first, then a zero score; either
        // one stops the submit with a toast.
        if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
            ToastUtils.show("请输入评价内容");
            return;
        }

        if (raScore.getRating() == 0) {
            ToastUtils.show("请对单进行评分");
            return;
        }

        if (getP() != null) {
            // The score goes as a float string, e.g. 4 stars gives "4.0". A score of 5 sends the
            // ticked good tags and any other score the ticked bad tags, so ticks in the hidden
            // list are dropped. A ticked anysous box sends "1", otherwise "0".
            getP().startComment(reqid, cyzid, etComment.getText().toString().trim(), raScore.getRating() + "",
                    getItemListString(raScore.getRating() == 5 ? goodList : badList),
                    anysous.isChecked() ? "1" : "0");
        }
    }

    /**
     * Called for a score of 5: shows the good tags and hides the bad ones.
     */
    private void setItemNegtiveCotent() {
        goodItemList.setVisibility(View.VISIBLE);
        badItemList.setVisibility(View.GONE);
    }

    /**
     * Called on every rating change before the switch: shows the bad tags and hides the good ones.
     */
    private void setItemPostiveCotent() {
        badItemList.setVisibility(View.VISIBLE);
        goodItemList.setVisibility(View.GONE);
    }

    /**
     * One selectable tag; isCheck mirrors its checkbox and is read by getItemListString when
     * submitting.
     */
    class ItemBean {
        private String content;
        private boolean isCheck;

        public ItemBean(String content, boolean checked) {
            this.content = content;
            this.isCheck = checked;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Backing lists handed to the adapters in initView; getEvaluteResurl fills them and submit
     * reads them.
     */
    List<ItemBean> badList = new ArrayList<>();
    List<ItemBean> goodList = new ArrayList<>();

    ItemAdapter badAdapter;
    ItemAdapter goodAdapter;

    class ItemAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

        public ItemAdapter(@Nullable List<ItemBean> data) {
            super(R.layout.item_do_evalute, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ItemBean item) {

            // Toggling the box writes its new state into the ItemBean bound to that row.
            CheckBox box = helper.getView(R.id.item);
            box.setText(item.getContent());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked);
                }
            });
        }
    }

    /**
     * Collects the text of ticked items in list order, and returns an empty list when nothing is
     * ticked.
     */
    private List<String> getItemListString(List<ItemBean> list) {

        List<String> strings = new ArrayList<>();

        for (ItemBean data : list) {
            if (data.isCheck) {
                strings.add(data.content);
            }
        }
        return strings;
    }
}
