/*
 * Maps the five supported languages between stored codes, Java Locales and display names, and
 * applies the chosen one to the process default locale and to a context's resources. Each setter
 * first saves the code (in EVPreference, or in TrayPreference for the general and portal settings)
 * and then updates the configuration. Each getter reads the code back and resolves it through
 * getLanguage. With nothing stored, the Tray getters fall back to the portal setting or the device
 * locale, save that choice, and return an empty placeholder instead of null. The "before" helpers
 * keep an earlier code so callers can tell the language changed.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EVLanguage {
	/**
	 * Stored codes. These, not locale tags, are what the preferences hold and what
	 * getLanguage(String) matches.
	 */
	public static final String LANGUAGE_CODE_JAPAN = "jpn";
	public static final String LANGUAGE_CODE_ENGLISH = "eng";
	public static final String LANGUAGE_CODE_SIMPLIFIED_CHINESE = "chi";
	public static final String LANGUAGE_CODE_TRADITIONAL_CHINESE = "zhtw";
	public static final String LANGUAGE_CODE_KOREA = "kor";
	
	/**
	 * Resolved once, when the class is loaded, so these names stay in the resource language active
	 * then and do not follow later calls to setLanguageConfiguration.
	 */
	public static String LANGUAGE_NAME_JAPAN = ApplicationController.getInstance().getString(R.string.language_name_ja);
	public static String LANGUAGE_NAME_ENGLISH = ApplicationController.getInstance().getString(R.string.language_name_en);

	public static String LANGUAGE_NAME_SIMPLIFIED_CHINESE = ApplicationController.getInstance().getString(R.string.language_name_zh);
	public static String LANGUAGE_NAME_TRADITIONAL_CHINESE = ApplicationController.getInstance().getString(R.string.language_name_zhtw);
	public static String LANGUAGE_NAME_KOREA = ApplicationController.getInstance().getString(R.string.language_name_ko);

	/**
	 * Shared instances. Lookups return these same objects, which matters because EVLanguage does
	 * not override equals, so list checks such as contains compare identity.
	 */
	public static final EVLanguage JAPAN          = new EVLanguage(LANGUAGE_NAME_JAPAN,            LANGUAGE_CODE_JAPAN,               Locale.JAPAN             .getLanguage(), Locale.JAPAN             .getCountry());
	public static final EVLanguage ENGLISH        = new EVLanguage(LANGUAGE_NAME_ENGLISH,          LANGUAGE_CODE_ENGLISH,             Locale.ENGLISH           .getLanguage(), Locale.ENGLISH           .getCountry());
	public static final EVLanguage SIMPLIFIED_CHINESE   = new EVLanguage(LANGUAGE_NAME_SIMPLIFIED_CHINESE, LANGUAGE_CODE_SIMPLIFIED_CHINESE, Locale.SIMPLIFIED_CHINESE .getLanguage(), Locale.SIMPLIFIED_CHINESE .getCountry());
	public static final EVLanguage TRADITIONAL_CHINESE   = new EVLanguage(LANGUAGE_NAME_TRADITIONAL_CHINESE, LANGUAGE_CODE_TRADITIONAL_CHINESE, Locale.TRADITIONAL_CHINESE .getLanguage(), Locale.TRADITIONAL_CHINESE .getCountry());
	public static final EVLanguage KOREA       = new EVLanguage(LANGUAGE_NAME_KOREA,          LANGUAGE_CODE_KOREA,             Locale.KOREA           .getLanguage(), Locale.KOREA           .getCountry());

	
	
	public String name = null;
	/**
	 * Language and country passed to new Locale when applying. The country can be empty, as for
	 * ENGLISH, whose Locale has no country.
	 */
	public String languageCode = null;
	public String countryCode = null;
	public String code = null;
	
	private static final String TAG = EVLanguage.class.getSimpleName();	
	/**
	 * Search order for both lookups. In the language-only pass of getLanguage(Locale) the earlier
	 * entry wins. It is declared after the constants so they already exist when the array is
	 * filled.
	 */
	private static final EVLanguage[] languages = new EVLanguage[]{JAPAN, ENGLISH, SIMPLIFIED_CHINESE, TRADITIONAL_CHINESE, KOREA};
	
	/**
	 * Private, so the only instances are the constants and the empty placeholder built by the Tray
	 * getters.
	 */
	private EVLanguage(String name, String code, String languageCode, String countryCode) {
		this.name = name;
		this.code = code;
		this.languageCode = languageCode;
		this.countryCode = countryCode;
	}
	
	/**
	 * Linear match on the stored code. An unknown or null code returns null, which the setters
	 * treat as "do nothing".
	 */
	public static EVLanguage getLanguage(String code){
		for(EVLanguage language : EVLanguage.languages){
			if(language.code.equals(code))
				return language;
		}
		return null;
	}
	
	/**
	 * Tries an exact language-and-country match, then language alone. Example: en_US has no exact
	 * match because ENGLISH's country is empty, so the second pass returns ENGLISH. zh_TW matches
	 * TRADITIONAL_CHINESE exactly. zh_HK reaches the second pass and gets SIMPLIFIED_CHINESE, the
	 * first zh entry. Any other language gives null.
	 */
	public static EVLanguage getLanguage(Locale locale){
		for(EVLanguage language : languages) {
			if(language.languageCode.equals(locale.getLanguage())
			&& language.countryCode.equals (locale.getCountry   ()))
				return language;
		}
		for(EVLanguage language : languages) {
			if(language.languageCode.equals(locale.getLanguage()))
				return language;
		}
		return null;
	}
	
	
	
	/**
	 * Parses a JSON array of objects with a "code", e.g. [{"code":"jpn"},{"code":"eng"}] gives
	 * JAPAN, ENGLISH. An unknown code adds a null entry. A parse error or a missing "code" is
	 * logged and ends the loop, keeping the entries added so far.
	 */
	public static ArrayList<EVLanguage> getAvailableLanguage(){
		ArrayList<EVLanguage> availableLanguages = new ArrayList<EVLanguage>();
		String languageCodeSetting = EVPreference.getSelectableLanguage(ApplicationController.getInstance());
		try {
			JSONArray languages = new JSONArray(languageCodeSetting);
			for(int i=0; i<languages.length();i++){
				JSONObject language = languages.getJSONObject(i);
				availableLanguages.add(getLanguage(language.get("code").toString()));
			}
		} catch (JSONException e) {
			DebugLog.d(TAG, e.getMessage());
		}
		return availableLanguages;
	}
	
	/**
	 * Same parsing, from the portal's selectable-language setting. An empty result means no
	 * restriction in getPortalLanguageConfigurationWithTray.
	 */
	public static ArrayList<EVLanguage> getPortalAvailableLanguage(){
		ArrayList<EVLanguage> availableLanguages = new ArrayList<EVLanguage>();
		String languageCodeSetting = EVPreference.getPortalSelectableLanguage(ApplicationController.getInstance());
		try {
			JSONArray languages = new JSONArray(languageCodeSetting);
			for(int i=0; i<languages.length();i++){
				JSONObject language = languages.getJSONObject(i);
				availableLanguages.add(getLanguage(language.get("code").toString()));
			}
		} catch (JSONException e) {
			DebugLog.d(TAG, e.getMessage());
		}
		return availableLanguages;
	}
	
	/**
	 * An unknown code is ignored, leaving the stored setting and the current locale untouched.
	 */
	public static void setLanguageConfiguration(Context context, String languageCode) {
		EVLanguage language = getLanguage(languageCode);
		if (language != null) {
			EVLanguage.setLanguageConfiguration(context, language);
		}
	}
	
	public static void setLanguageConfiguration(Context context, EVLanguage language) {
		if (language == null) {
			return;
		}
		// Saved before the locale steps, which only change the running process. This stored code
		// is what getLanguageConfiguration reads back.
		EVPreference.putLanguageCodeSetting(context, language.code);
		
		Locale locale = new Locale(language.languageCode, language.countryCode);
		// Sets both the JVM default used by Locale-dependent formatting and the given context's
		// resources configuration, so strings loaded through that context switch language.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, null);
	}
	
	/**
	 * Returns null when nothing, or an unknown code, is stored. Unlike the Tray variant, there is
	 * no fallback.
	 */
	public static EVLanguage getLanguageConfiguration(Context context) {
		String code = EVPreference.getLanguageCodeSetting(context);
		return EVLanguage.getLanguage(code);
	}

	

	///////////////////////////////////////////////////////////////////////////
	// 言語処理
	///////////////////////////////////////////////////////////////////////////

	public static void setLanguageConfigurationWithTray(Context context, String languageCode) {
		EVLanguage language = getLanguage(languageCode);
		if (language != null) {
			EVLanguage.setLanguageConfigurationWithTray(context, language);
		}
	}
	
	/**
	 * Same steps as setLanguageConfiguration, but saved through TrayPreference, which the Tray
	 * getters and before-language helpers read.
	 */
	public static void setLanguageConfigurationWithTray(Context context, EVLanguage language) {
		if (language == null) {
			return;
		}
		TrayPreference.putLanguageCodeSetting(context, language.code);
		
		Locale locale = new Locale(language.languageCode, language.countryCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, null);
	}
	
	/**
	 * Never returns null. With no stored code it derives one: portal apps take the portal setting,
	 * others the default Locale. It then saves and applies that choice. If nothing resolves, it
	 * returns a placeholder with empty fields.
	 */
	public static EVLanguage getLanguageConfigurationWithTray(Context context) {
		EVLanguage language ;
		String code = TrayPreference.getLanguageCodeSetting(context);
		if(code==null || code.length()==0){
			if (ApplicationController.getInstance().isPortalApps()) {
				language = getLanguage(TrayPreference.getPortalLanguageCodeSetting(context));
			}else{
				language = getLanguage(Locale.getDefault());
			}
			// If the derived language is null, this call returns without saving, so the fallback
			// runs again on the next call.
			setLanguageConfigurationWithTray(context, language);
		}else{
			language = getLanguage(code);
		}

		if (language == null) {
			language = new EVLanguage("","","","");
		}
		return language; 
	}
	
	/**
	 * Gives an empty code when the placeholder comes back.
	 */
	public static String getPrivateLanguageCode(Context context) {
		EVLanguage language = EVLanguage.getLanguageConfigurationWithTray(context);
		if (language == null) {
			return "";
		}
		return language.code;
	}

	/**
	 * Records the current code as the "before" value. Compare it later with
	 * isBeforeLanguageSetting, and clear it with resetBeforeLanguageSetting.
	 */
	public static void putBeforeLanguageSetting(Context context) {
		TrayPreference.putBeforeLanguageSetting(context, EVLanguage.getPrivateLanguageCode(context));
	}
	public static void resetBeforeLanguageSetting(Context context) {
		TrayPreference.putBeforeLanguageSetting(context, "");
	}
	public static String getBeforeLanguageSetting(Context context) {
		return TrayPreference.getBeforeLanguageSetting(context);
	}
	
	/**
	 * True only when an earlier code was recorded and it differs from the current one. Example:
	 * before "jpn", now "eng" gives true. Before "eng", now "eng" gives false. An empty before
	 * value gives false.
	 */
	public static boolean isBeforeLanguageSetting(Context context) {
		String beforeLanguageCode = EVLanguage.getBeforeLanguageSetting(context);
		return (!beforeLanguageCode.equals("") &&
				!beforeLanguageCode.equals(EVLanguage.getPrivateLanguageCode(context)));
	}
	
	///////////////////////////////////////////////////////////////////////////
	// 言語処理（ポータル用）
	///////////////////////////////////////////////////////////////////////////

	public static void setPortalLanguageConfigurationWithTray(Context context, String languageCode) {
		EVLanguage language = getLanguage(languageCode);
		if (language != null) {
			EVLanguage.setPortalLanguageConfigurationWithTray(context, language);
		}
	}
	
	/**
	 * Saved under the portal key, which getPortalLanguageConfigurationWithTray reads and, in
	 * portal apps, so does the general Tray fallback.
	 */
	public static void setPortalLanguageConfigurationWithTray(Context context, EVLanguage language) {
		if (language == null) {
			return;
		}
		TrayPreference.putPortalLanguageCodeSetting(context, language.code);
		
		Locale locale = new Locale(language.languageCode, language.countryCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, null);
	}
	
	/**
	 * Falls back only to the default Locale. It also rejects a language missing from a non-empty
	 * portal list. In both rejection cases it returns the empty placeholder.
	 */
	public static EVLanguage getPortalLanguageConfigurationWithTray(Context context) {
		EVLanguage language ;
		String code = TrayPreference.getPortalLanguageCodeSetting(context);
		if(code==null || code.length()==0){
			language = getLanguage(Locale.getDefault());
			setPortalLanguageConfigurationWithTray(context, language);
		}else{
			language = getLanguage(code);
		}

		ArrayList<EVLanguage> languages = getPortalAvailableLanguage();
		if (language == null ||
		  (languages.size()>0 && !languages.contains(language))   ) {
			language = new EVLanguage("","","","");
		}
		return language; 
	}
	
	public static void putPortalBeforeLanguageSetting(Context context) {
		TrayPreference.putPortalBeforeLanguageSetting(context, EVLanguage.getPortalPrivateLanguageCode(context));
	}
	public static void resetPortalBeforeLanguageSetting(Context context) {
		TrayPreference.putPortalBeforeLanguageSetting(context, "");
	}
	public static String getPortalBeforeLanguageSetting(Context context) {
		return TrayPreference.getPortalBeforeLanguageSetting(context);
	}
	
	/**
	 * Same test as isBeforeLanguageSetting, against the portal code.
	 */
	public static boolean isPortalBeforeLanguageSetting(Context context) {
		String beforeLanguageCode = EVLanguage.getPortalBeforeLanguageSetting(context);
		return (!beforeLanguageCode.equals("") &&
				!beforeLanguageCode.equals(EVLanguage.getPortalPrivateLanguageCode(context)));
	}
	
	/**
	 * Also yields an empty code when the portal list rejects the stored language.
	 */
	public static String getPortalPrivateLanguageCode(Context context) {
		EVLanguage language = EVLanguage.getPortalLanguageConfigurationWithTray(context);
		if (language == null) {
			return "";
		}
		return language.code;
	}

	/**
	 * Reading the current code may also save a derived default, as a side effect of the Tray
	 * getters.
	 */
	public static boolean isJapan(Context context, boolean isPortal) {
		String code = isPortal 
				? EVLanguage.getPortalPrivateLanguageCode(context)
				: EVLanguage.getPrivateLanguageCode(context);
		if (code.equals(EVLanguage.LANGUAGE_CODE_JAPAN)) {
			return true;
		}
		return false;
	}

}
