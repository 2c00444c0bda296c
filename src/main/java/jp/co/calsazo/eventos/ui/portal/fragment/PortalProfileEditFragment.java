/*
 * Portal version of the profile edit screen. The base class gets the shareable profile items and
 * the user's current values from portal workers, and save sends the edited values to the server
 * through PortalProfileApi. The local profile and the mail delivery preference change only in the
 * success callback, so a rejected or failed request leaves the stored data as it was. Each
 * response outcome has its own listener.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.portal.PortalProfileApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseProfileEditFragment;

/**
 * プロフィール項目編集画面
 */

public class PortalProfileEditFragment extends BaseProfileEditFragment {

    /**
     * Besides "content_id", the isInit flag is stored under "is_init".
     */
    public static PortalProfileEditFragment newInstance(int contentId, boolean isInit) {
        PortalProfileEditFragment fragment = new PortalProfileEditFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean("is_init", isInit);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<ProfileShareEntity> loadUserDataShareProfile() {
        return new PortalProfileShareWorker().getAll();
    }

    @Override
    protected List<PersonalProfileEntity> loadPersonalShareProfile() {
        return new PortalPersonalProfileWorker().getAll(true);
    }

    @Override
    protected void save(final List<PersonalProfileEntity> profile, final boolean briefingMailSend) {
        // The full-screen progress shown here is hidden again by every handler below except the
        // 552 one, which only calls reLogin.
        setFullScreenProgressVisible(true);

        // All listeners are chained onto the request before send() issues it.
        new PortalProfileApi(LoginAccount.getInstance(getContext(), true), contentId, profile, briefingMailSend)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object object) {
                        PortalPersonalProfileWorker worker = new PortalPersonalProfileWorker();
                        // The edited entities are written to the portal personal profile store
                        // only after the server has accepted them.
                        worker.insert(profile.toArray(new PersonalProfileEntity[0]));

                        // 完了成功時に保存した値を各箇所に反映させる。
                        TrayPreference.putIsMailDeliverEnable(PortalProfileEditFragment.this.getContext(), briefingMailSend);

                        setFullScreenProgressVisible(false);
                        complete();
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // Offline case: a connection error dialog is shown instead of the generic
                        // failure dialog at the end of the chain.
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // A 422 response is handed to setError instead of opening a dialog.
                        setError(error);
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        reLogin();
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error e) {
                        setFullScreenProgressVisible(false);
                        // Any failure not caught by the more specific listeners shows the data
                        // acquisition failed dialog.
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    @Override
    protected int getModuleId() {
        return 16;
    }

}
