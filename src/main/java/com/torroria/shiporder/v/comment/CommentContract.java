package com.torroria.shiporder.v.comment;

import com.scx.base.net.ApiModel;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.shiporder.model.EvaluteItemBean;

import java.util.List;

/**
 * Contract between the screen where the shipper comments on a driver and its presenter.
 */
public interface CommentContract {

    interface V extends SV {
        /** The comment was taken (model non-null). */
        void commentResult(ApiModel model);

        /** The labels to pick from. */
        void getEvaluteResurl(EvaluteItemBean rs);
    }

    interface P extends SP {
        /** Loads the good and bad labels. */
        void getEvaluteItem();

        /**
         * Sends the comment on the order: the text, the score ("4.0"), the labels ticked and
         * whether it is anonymous ("1" or "0").
         */
        void startComment(String reqId, String cyzId, String content, String score, List<String> labels, String anonymous);
    }
}
