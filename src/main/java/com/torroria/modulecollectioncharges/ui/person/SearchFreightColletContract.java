/*
 * Contract between the receiver search screen and its presenter: the view provides the query and
 * shows results, and the presenter performs search and add.
 */
package com.torroria.modulecollectioncharges.ui.person;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

import java.util.List;

public interface SearchFreightColletContract {

    interface V extends SV {

        String getEditString();

        /**
         * The shown presenter passes true with a null msg.
         */
        void searchResult(List<CollectSearchModel.DataBean.RowsBean> list, boolean isResult, String msg);

        void addColletResult(boolean isResult);
    }

    interface P extends SP {

        void search();

        void addCollet(String receiverId);

    }

}
