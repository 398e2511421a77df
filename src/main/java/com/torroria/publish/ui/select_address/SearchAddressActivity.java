/*
 * Lets the user pick a loading or unloading address by typing, choosing a search hit, or opening a
 * map picker, and hands the choice back through the event bus. Every text change resets the
 * pending selection and runs a POI search in the incoming city through the shared InputTask, which
 * refills searchBeanList, the same list the adapter shows. A tapped hit is posted with its
 * coordinates, while the confirm button posts the typed text with the screen type. The activity
 * finishes right after posting, and onDestroy clears the InputTask instance so the next screen
 * binds its own adapter.
 */
package com.torroria.publish.ui.select_address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.ui.publish.PublishMapSelectActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mpublish/select/address")
public class SearchAddressActivity extends BaseActivity implements TextWatcher,  OnItemClick {

    @Autowired(name = "city")
    String cityString;//城市名称
    @Autowired(name = "type")
    String type;//地址类型 装车 5555 卸车 6666
    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.et_address)
    EditText mEtAddress;
    @BindView(R2.id.rv_address)
    RecyclerView mRvAddress;
    private SelectAddressModel mSelectAddressModel;
    private POISearchListAdapter poiSearchListAdapter;

    /**
     * Owned here but filled by InputTask through the adapter; OnitemClick reads it by position, so
     * it must stay the adapter's list.
     */
    private List<POISearchBean> searchBeanList = new ArrayList<>();

    /**
     * Starting coordinates handed on to the map picker; 0.0 when the extra is absent.
     */
    @Autowired(name = "longitude")
    double longitude;

    @Autowired(name = "latitude")
    double latitude;


    @Autowired(name = "address")
    String address;


    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_address;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        // Any type other than "5555", null included, gets the unloading title.
        if ("5555".equals(type)) {
            toolbar.setTitle("装货地址");
        } else {
            toolbar.setTitle("卸货地址");
        }
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View inflate = LayoutInflater.from(this).inflate(R.layout.right_button, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        toolbar.addRightView(inflate, R.id.topbar_right_id_1, layoutParams);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Forwards the screen type and starting coordinates to the map picker.
               PublishMapSelectActivity.startMapSelectActivity(SearchAddressActivity.this,type,longitude,latitude);
            }
        });

    }

    @Override
    protected void initView() {
        mEtAddress.addTextChangedListener(this);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
         poiSearchListAdapter = new POISearchListAdapter(searchBeanList, this, this);
        mRvAddress.setAdapter(poiSearchListAdapter);
        // The text watcher is attached first, so a prefilled address starts a search at once.
        if (!TextUtils.isEmpty(address)) {
            mEtAddress.setText(address);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        // Both types are handled alike, and an event of any other type is ignored. Setting the
        // text fires afterTextChanged, which resets mSelectAddressModel to null and starts a
        // search before finish runs.
        if (event instanceof SelectAddressModel && "5555".equals(event.getType())) {
            mSelectAddressModel = (SelectAddressModel) event;
            mEtAddress.setText(mSelectAddressModel.getText());
            finish();
        } else if (event instanceof SelectAddressModel && "6666".equals(event.getType())) {
            mSelectAddressModel = (SelectAddressModel) event;
            mEtAddress.setText(mSelectAddressModel.getText());
            finish();
        }
    }

    @OnClick({R2.id.btn_clear, R2.id.btn_confirm})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.btn_clear) {
            mEtAddress.setText("");
        } else if (id == R.id.btn_confirm) {
            //确定
            String addreDetail = mEtAddress.getText().toString().trim();
            // Without a tapped result, the posted model carries only the type and trimmed text,
            // with no coordinates.
            if (mSelectAddressModel == null) {
                mSelectAddressModel = new SelectAddressModel();
                mSelectAddressModel.setType(type);
                mSelectAddressModel.setText(addreDetail);
            }
            EventBusUtil.post(mSelectAddressModel);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit discards an earlier selection so confirm reflects the current text; an empty
        // string is still sent to the search.
        mSelectAddressModel = null;
        search(mEtAddress.getText().toString().trim());
    }


    private void search(String text) {
        InputTask.getInstance(this, poiSearchListAdapter).onSearch(text,cityString);
    }

    @Override
    public void OnitemClick(int position) {
        SelectAddressModel selectAddressModel = new SelectAddressModel();
        selectAddressModel.setType(type);
        selectAddressModel.setLatitude(searchBeanList.get(position).getLatitude());
        selectAddressModel.setLongitude(searchBeanList.get(position).getLongitude());
        selectAddressModel.setText(searchBeanList.get(position).getText());
        // Title joins the province and area names with no separator, so "A" and "B" give "AB"; the
        // text is the POI snippet.
        selectAddressModel.setTitle(searchBeanList.get(position).getProvinceName() + searchBeanList.get(position).getCityName());
        EventBusUtil.post(selectAddressModel);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this reset, getInstance would keep returning the instance tied to this destroyed
        // screen's context and adapter.
        InputTask.mInstance = null;
    }
}
