package cn.torroria.wallet.ui.password;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * Checking the pay password typed against the wallet's.
 */
public interface CheckPasswordContract {

    interface V extends BaseToolbarV {
        /** Whether it matched; on a mismatch result is the server's message. */
        void checkPwdResult(boolean state, Object result);
    }

    interface P extends SP {
        void checkPwd(String password, String type);
    }
}
