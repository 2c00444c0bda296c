/*
 * Edits the user's shared profile. The base screen loads the share definitions and the stored
 * personal values, and save sends the edited values with the mail delivery flag to the server. The
 * values are written to the local profile table, and the flag to tray preferences, only after a
 * successful response. A failed save leaves local data unchanged. Each failure kind has its own
 * listener.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.ProfileApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseProfileEditFragment;

public class ProfileEditFragment extends BaseProfileEditFragment{

    public static ProfileEditFragment newInstance(int contentId, boolean isInit) {
        ProfileEditFragment fragment = new ProfileEditFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        // The is_init flag travels in the arguments next to the content ID.
        args.putBoolean("is_init", isInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<ProfileShareEntity> loadUserDataShareProfile() {
        ProfileShareWorker profileShareWorker = new ProfileShareWorker();
        return profileShareWorker.getAll();
    }

    @Override
    protected List<PersonalProfileEntity> loadPersonalShareProfile() {
        PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
        // Reads the stored personal values, passing true to getAll.
        return personalProfileWorker.getAll(true);
    }

    @Override
    protected void save(final List<PersonalProfileEntity> shareProfiles, final boolean isMailDeliverEnable) {
        // The full-screen progress is hidden in every listener except the 552 one, which goes
        // straight to reLogin.
        setFullScreenProgressVisible(true);
        ProfileApi profileApi =
                new ProfileApi(
                        LoginAccount.getInstance(getContext(), false),
                        contentId,
                        shareProfiles,
                        isMailDeliverEnable);
        profileApi.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
                // The same list that was sent is stored locally, converted to an array for the
                // worker.
                personalProfileWorker.insert(shareProfiles.toArray(new PersonalProfileEntity[0]));
                TrayPreference.putIsMailDeliverEnable(getContext(), isMailDeliverEnable);

                setFullScreenProgressVisible(false);
                // complete() runs only after the local writes and hiding the progress.
                complete();
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // With no connection, the connection error dialog is shown instead of touching
                // local data.
                displaySimpleDialog(
                        getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // The error from the 422 listener is handed to setError rather than shown as a
                // dialog.
                setError(error);
            }
        }).setFailureListener552(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                reLogin();
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // Any other failure shows the generic data acquisition failure dialog.
                displaySimpleDialog(
                        getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    @Override
    protected int getModuleId() {
        return 45;
    }
}
