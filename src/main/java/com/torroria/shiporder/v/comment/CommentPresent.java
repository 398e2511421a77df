/*
 * Sends a shipper's comment on a driver and loads the label list, both through the one
 * ShipOrderMImpl bound in the constructor. startComment folds the ticked labels into the comment
 * text and shows a loading dialog. It hides the dialog on both answer and error before reporting
 * back.
 */
package com.torroria.shiporder.v.comment;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.EvaluteItemBean;
import com.torroria.ylgj.model.order.comment.CommentReq;

import java.util.List;

/**
 * Loads the comment labels and sends the shipper's comment on a driver through ShipOrderMImpl.
 * A comment counts only when the server answers state 0; otherwise its message is shown.
 */
public class CommentPresent extends BasePImpl<CommentContract.V> implements CommentContract.P {

    public CommentPresent(CommentContract.V v) {
        super(v);
        // model() casts the bound instance back, so it must stay a ShipOrderMImpl.
        putBindMImpl(new ShipOrderMImpl());
    }

    private ShipOrderMImpl model() {
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getEvaluteItem() {
        model().getEvaluteItemList().subscribe(new SimpleNextObserver<EvaluteItemBean>() {
            @Override
            public void onNext(EvaluteItemBean bean) {
                // The view may be gone when the answer arrives; a null view or a null bean drops
                // the result.
                if (getV() != null && bean != null) {
                    getV().getEvaluteResurl(bean);
                }
            }
        });
    }

    @Override
    public void startComment(String reqId, String cyzId, String content, String score, List<String> labels, String anonymous) {
        CommentReq req = new CommentReq();
        req.setAppType("0");
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setCyzId(cyzId);
        // reqId is sent as the freight number.
        req.setFreightNum(reqId);
        StringBuilder comment = new StringBuilder(content);
        // Content "good" with labels [fast, careful] becomes "good #fast #careful"; with no
        // labels, the text is sent as it is.
        if (labels != null && !labels.isEmpty()) {
            // the ticked labels go with the text, as the server keeps one comment text
            comment.append(" #").append(String.join(" #", labels));
        }
        req.setComment(comment.toString());
        // Runs before the request is sent, so a score that is not a number throws here. For
        // example, "4.0" parses to 4.0f, while null throws.
        req.setScore(Float.parseFloat(score));
        req.setNoName(anonymous);
        showLoadingDialog();
        model().comment(req).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                hideLoadingDialog();
                // The dialog is hidden first, so it closes even when the view is gone.
                if (getV() == null) {
                    return;
                }
                if (apiModel.isSuccess()) {
                    getV().commentResult(apiModel);
                } else {
                    showToast(apiModel.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                super.onError(e);
            }
        });
    }
}
