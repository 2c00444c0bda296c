/*
 * Hosts one top content fragment in a child fragment area, chosen from the arguments set by one of
 * three newInstance factories. onCreate reads those arguments and builds the top fragment: a
 * GeneralWebFragment in URL mode, otherwise a portal or regular module fragment from a PageInfo.
 * onCreateView inflates the layout and applies any stored deep link to that fragment. It then adds
 * the fragment to the child manager once, or adopts the restored one tagged "" instead. Finally it
 * posts the shared static callback to run after the view exists.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public class ContentsRootFragment extends RootFragment {

	private static String TAG = ContentsRootFragment.class.getSimpleName();

	/**
	 * Bundle keys are written by the factories and read in onCreate and onCreateView; the
	 * deep-link key is present only when the launching intent's data matched the service URL.
	 */
	public static final String ARGS_KEY_ROOT_MODULE_ID = "root_module_id";
	public static final String ARGS_KEY_ROOT_CONTENT_ID = "root_content_id";
	public static final String ARGS_KEY_ROOT_URL = "root_url";
	public static final String ARGS_KEY_ROOT_IS_URL = "root_is_url";
	public static final String ARGS_IS_PORTAL = "is_portal";
	public static final String ARGS_DEEPLINK_URL = "deep_linl_url";
	public static final String ARGS_IS_SOURCE_DIGEST = "isSourceDigest";
	public static final String ARGS_LINK_INFO = "link_info";
	
	/**
	 * Built in onCreate, and replaced by the restored child when the child manager already holds
	 * one; onCreateView checks it for null before use.
	 */
	private ContentsBaseFragment topFragment = null;
	/**
	 * Static, so every instance shares it: whatever setOnCallBack set last runs after each
	 * instance's view is created.
	 */
	private static CallBackTask callbacktask;
	
    /**
     * Portal or module root. Stores the ids, the portal flag and the PageInfo itself, and keeps
     * the intent's data string only as a deep link.
     */
    public static ContentsRootFragment newInstance(PageInfo pageInfo, Intent intent, boolean isPortal) {

        final ContentsRootFragment f = new ContentsRootFragment();

        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
        args.putInt(ARGS_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
        args.putBoolean(ARGS_IS_PORTAL, isPortal);
        args.putSerializable(ARGS_LINK_INFO, pageInfo);

        // ディープリンクURLの場合のみ保存する
        String uri = intent.getDataString();
        String serviceUrl;
        // Portal roots match against a fixed portal URL; others use the service URL saved in
        // TrayPreference.
        if(isPortal) {
        	serviceUrl = "https://portal-app.example";
        } else {
        	serviceUrl = TrayPreference.getServiceUrl(ApplicationController.getInstance());
        }
        // Only data strings under serviceUrl + "/uri/" are kept: with service URL S, "S/uri/..."
        // is stored and any other data string is dropped.
        if(uri != null && intent.getDataString().startsWith(serviceUrl + "/uri/")) {
            args.putString(ARGS_DEEPLINK_URL, intent.getDataString());
        }

        f.setArguments(args);

        return f;
    }

    /**
     * Ids only, with no link info or portal flag, so onCreate falls back to a non-portal PageInfo
     * built from the ids.
     */
    public static ContentsRootFragment newInstance(int moduleId, int contentId) {

        final ContentsRootFragment f = new ContentsRootFragment();

        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_ROOT_MODULE_ID, moduleId);
        args.putInt(ARGS_KEY_ROOT_CONTENT_ID, contentId);

        f.setArguments(args);

        return f;
    }

    /**
     * URL mode: the is-url flag makes onCreate build a web fragment instead of a module fragment.
     */
    public static ContentsRootFragment newInstance(String url, boolean isSourceDigest) {

        final ContentsRootFragment f = new ContentsRootFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARGS_KEY_ROOT_IS_URL, true);
        args.putString(ARGS_KEY_ROOT_URL, url);
		args.putBoolean(ARGS_IS_SOURCE_DIGEST, isSourceDigest);

        f.setArguments(args);

        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Both flags default to false, so bundles from the id-only factory take the non-portal
        // module path.
        boolean isUrl = args.getBoolean(ARGS_KEY_ROOT_IS_URL, false);
        boolean isPortal = args.getBoolean(ARGS_IS_PORTAL, false);

        if(isUrl) {

            topFragment = GeneralWebFragment.newUrlInstance(args.getString(ARGS_KEY_ROOT_URL), false);
			topFragment.isSourceDigest = args.getBoolean(ARGS_IS_SOURCE_DIGEST, false);

		} else {

            int moduleId = args.getInt(ARGS_KEY_ROOT_MODULE_ID);
            int contentId = args.getInt(ARGS_KEY_ROOT_CONTENT_ID);

            if(isPortal) {

                // When the portal flag is set, expects the stored link info to be a
                // PortalPageInfo; if none was stored, one is built from the ids.
                PortalPageInfo pageInfo = (PortalPageInfo)args.getSerializable(ARGS_LINK_INFO);
                if(pageInfo == null) {
                    pageInfo = new PortalPageInfo(moduleId, contentId);
                }

                topFragment = PortalModule.newFragment(pageInfo);

            } else {

                PageInfo pageInfo = (PageInfo)args.getSerializable(ARGS_LINK_INFO);
                if(pageInfo == null) {
                    pageInfo = new PageInfo(moduleId, contentId);
                }

                topFragment = Module.newFragment(pageInfo);
            }
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_contents_root, null);
        fragmentAreaResourceId = R.id.layout_fragment_base;

        if(topFragment != null) {

            // Only applied when fromDeepLinkUrl returns a page info; otherwise the top fragment
            // opens its normal page.
            String url = getArguments().getString(ARGS_DEEPLINK_URL, null);
            if (url != null) {
                PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
                if (pageInfo != null) {
                    topFragment.setDeepPageInfo(pageInfo);
                }
            }

            // Adds the top fragment only while the area is empty, so recreating the view does not
            // stack a second copy; the "" tag is what the restore branch looks up.
            if (getChildFragmentManager().findFragmentById(fragmentAreaResourceId) == null) {
                getChildFragmentManager()
                        .beginTransaction()
                        .addToBackStack(null)
                        .add(fragmentAreaResourceId, topFragment, "")
                        .addToBackStack(topFragment.getClass().getName())
                        .commit();
            } else if (getChildFragmentManager().findFragmentByTag("") instanceof ContentsBaseFragment) {
                // 復元されたルートをトップとして使う
                topFragment = (ContentsBaseFragment) getChildFragmentManager().findFragmentByTag("");
            }
        }

		//Viewが生成した後に実行
        Runnable r = new Runnable() {

            public void run() {
                if( callbacktask != null){
                	ContentsRootFragment.callbacktask.CallBack();
                }
            }
        };
        // Posting defers the callback until after onCreateView has returned and the view is
        // attached.
        view.post(r);

		return view;
    }
    
	/**
	 * After a restore this is the adopted child fragment, not the one built in onCreate.
	 */
	public ContentsBaseFragment getTopFragment() {
		return topFragment;
	}
	
	/**
	 * Hook with an empty default; callers subclass it and override CallBack.
	 */
	public static class CallBackTask{

	    public void CallBack() {
	    }

	}
	
	/**
	 * Replaces the single shared callback; passing null stops it from firing.
	 */
	public static void setOnCallBack(CallBackTask _cbj) {
		callbacktask = _cbj;
    }
}
