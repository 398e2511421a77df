package com.torroria.ylgj;

import config.FlavorConfig;

/**
 * Addresses of the requests the app makes outside Retrofit (the Volley jsonRequest helpers, the
 * OSS token and upload callbacks, pages), all on the configured server of {@link FlavorConfig}.
 * Classes reach them by implementing this interface. Each is a full URL; callers append only a
 * "?query".
 */
public interface Constants {

    String BASE = FlavorConfig.BASE_URL;

    /** Shipper's base info; flat answer {state ("1": nothing saved), fbzInfo}. */
    String VIEW_BASEINFO = BASE + "user/fbz/viewBaseInfo";
    String MODIFY_BASEINFO = BASE + "user/fbz/modifyBaseInfo";

    /** Lists of the old order screen: ?fbzId=&page=&rows=. */
    String MYREQUIREMENT = BASE + "requirement/fbzReqList";
    String EXECUTEBID = BASE + "order/fbz/executeOrder";
    String ALLBID = BASE + "order/fbz/allOrder";

    String FEEDBACK = BASE + "fbz/userFeedback/v1/feedBack";
    /** Bank account kept for settlements: ?fbzId=. */
    String GET_BANK_INFO = BASE + "wallet/getBankInfo";
    /** Account statement: ?fbzId=&date=. */
    String ACCOUNT = BASE + "wallet/account";
    /** An order with its deduction: ?bidId=. */
    String DETAILS = BASE + "order/fbz/bidDetail";
    String LOGOUT = BASE + "login/logout";
    String GETINVOICE = BASE + "user/fbz/getInvoice";

    String _PUBLISH_REQUIREMENT = BASE + "requirement/publishReq";
    String _PUBLISH_REQMSG = BASE + "requirement/publishReqMsg";
    String _CARTYPE = BASE + "requirement/carType";
    String _CARLENGTH = BASE + "requirement/carLength";
    String REQ_DETAIL = BASE + "requirement/fbz/getReq";
    String MODIFY_REQ = BASE + "requirement/modifyReq";

    /** The order a push message names: ?bidId=. */
    String GETORDERBYID = BASE + "order/fbz/bidDetail";
    /** Messages not yet pushed: ?userId=. */
    String GETUNPUSHEDMESSAGE = BASE + "message/fbz/getUnpushedMessage";

    String CANCLE_INSURANCE = BASE + "insure/cancelInsurance";
    String REFUND_INSURANCE = BASE + "insure/refundInsurance";

    /** STS token for OSS uploads: flat {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}. */
    String STS = BASE + "app/token/getToken";
    /** OSS endpoint: the configured server, which stores the uploaded objects. */
    String OSS_ENDPOINT = BASE;
    /** Told after a user picture is uploaded: {flag, fbzId|cyzId, strnum}. */
    String UPLOAD_PIC = BASE + "fbzInfo/v1/uploadPic";
    /** Told after a goods picture is uploaded: {flag, reqId, strnum}. */
    String UPLOAD_REQPIC = BASE + "requirement/uploadPic";

    String STORE_USERAGREEMENT_URL = BASE + "ylh-api/page/userAgreement.html";

    /** Cargo insurance rate: premium = insured amount x rate. */
    double BX_RATE = 0.0003;
}
