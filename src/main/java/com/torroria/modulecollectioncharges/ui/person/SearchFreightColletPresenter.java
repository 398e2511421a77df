/*
 * Runs the receiver search and add requests through FreightCollectDataController and reports back
 * to the view. Each request shows a loading dialog, checks the response state for success, and
 * hides the dialog in onComplete.
 */
package com.torroria.modulecollectioncharges.ui.person;

import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.StringUtil;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;

public class SearchFreightColletPresenter extends BasePImpl<SearchFreightColletContract.V> implements SearchFreightColletContract.P {

    public SearchFreightColletPresenter(SearchFreightColletContract.V v) {
        super(v);
        // Registers the data controller that both requests later fetch and cast.
        putBindMImpl(new FreightCollectDataController());
    }

    @Override
    public void search() {
        // Returns early if no view is attached, because the query is read from the view.
        if (getV() == null) {
            return;
        }
        String mobile = getV().getEditString();
        // An empty query shows a toast and sends no request.
        if (StringUtil.isEmpty(mobile)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).searchPerson(mobile, new SimpleNextObserver<CollectSearchModel>() {
            @Override
            public void onNext(CollectSearchModel t) {
                // This response's state is an int, while the add response below compares it as the
                // string "0".
                if (t.state == 0) {
                    getV().searchResult(t.data.rows, true, null);
                } else {
                    // A failed search shows the server message and leaves the list as it was.
                    showToast(t.message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addCollet(String receiverId) {
        showLoadingDialog();
        ((FreightCollectDataController) getBindMImpl()).addCollet(receiverId, new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                // "0".equals returns false for a null state, so a missing state takes the toast
                // branch.
                if ("0".equals(apiModel.getState())) {
                    getV().addColletResult(true);
                } else {
                    showToast(apiModel.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }
}
