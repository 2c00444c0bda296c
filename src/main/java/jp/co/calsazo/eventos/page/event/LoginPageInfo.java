/*
 * Navigation target for the login module (module id 48), covering login, password change, mail
 * address change and web logout. Both constructors read the stored login record through
 * LoginWorker to fill the content id and the eventos and OpenID flags. When no record exists,
 * those keep their defaults of -1, true and false.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;

public class LoginPageInfo extends PageInfo {
    public enum LoginPageType {
        Login, ChangePassword, ChangeMailAddress, WebLogout
    }

    public LoginPageType pageType;
    public LoginEntity.MethodType methodType;
    public boolean enableSkip;
    public boolean enableBack;
    public boolean isEventos = true;
    public boolean isOpenId = false;

    /**
     * enableSkip and enableBack stay false with this constructor.
     */
    public LoginPageInfo(LoginPageType loginPageType, LoginEntity.MethodType methodType) {
        super(48);
        this.pageType = loginPageType;
        this.methodType = methodType;

        // contentIdを取得する
        LoginWorker worker = new LoginWorker();
        LoginEntity entity = worker.get();
        if (entity != null) {
            this.contentId = entity.content_id;
            this.isEventos = entity.base.isEventos();
            this.isOpenId = entity.base.isOpenId();
        }
    }

    /**
     * Sets the skip and back flags but leaves methodType null.
     */
    public LoginPageInfo(LoginPageType loginPageType, boolean enableSkip, boolean enableBack) {
        super(48);
        this.pageType = loginPageType;
        this.enableSkip = enableSkip;
        this.enableBack = enableBack;

        // contentIdを取得する
        LoginWorker worker = new LoginWorker();
        LoginEntity entity = worker.get();
        if (entity != null) {
            this.contentId = entity.content_id;
            this.isEventos = entity.base.isEventos();
            this.isOpenId = entity.base.isOpenId();
        }
    }
}
