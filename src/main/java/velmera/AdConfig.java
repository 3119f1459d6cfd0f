package velmera;

import static velmera.ParseType.PARSE_TYPE_INTEGER;
import static velmera.ParseType.PARSE_TYPE_LIST_STRING;
import static velmera.ParseType.PARSE_TYPE_MAP_STRING;
import static velmera.ParseType.PARSE_TYPE_STRING;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringLookup;

public class AdConfig {

	@FieldMapping(fieldName="v", fieldType=PARSE_TYPE_INTEGER)
	public int version;

	@FieldMapping(fieldName="br", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> bannerList;
	@FieldMapping(fieldName="br2", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> bannerList2;
	@FieldMapping(fieldName="ti", fieldType=PARSE_TYPE_STRING)
	public String title;
	@FieldMapping(fieldName="de", fieldType=PARSE_TYPE_STRING)
	public String description;
	@FieldMapping(fieldName="bt", fieldType=PARSE_TYPE_STRING)
	public String buttonText;
	@FieldMapping(fieldName="dl", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> downloadList;

	@FieldMapping(fieldName="am", fieldType=PARSE_TYPE_STRING)
	public String adMarket;
	@FieldMapping(fieldName="aman", fieldType=PARSE_TYPE_STRING)
	public String adManager;
	@FieldMapping(fieldName="ampn", fieldType=PARSE_TYPE_STRING)
	public String adPackageName;
	@FieldMapping(fieldName="amav", fieldType=PARSE_TYPE_STRING)
	public String adVersion;
	@FieldMapping(fieldName="amc", fieldType=PARSE_TYPE_STRING)
	public String adCategory;
	@FieldMapping(fieldName="amdl", fieldType=PARSE_TYPE_STRING)
	public String adDownloadUrl;

	@FieldMapping(fieldName="a", fieldType=PARSE_TYPE_STRING)
	public String adAction;
	@FieldMapping(fieldName="aan", fieldType=PARSE_TYPE_STRING)
	public String adAppName;
	@FieldMapping(fieldName="apn", fieldType=PARSE_TYPE_STRING)
	public String adPackage;
	@FieldMapping(fieldName="adl", fieldType=PARSE_TYPE_STRING)
	public String adLink;

	@FieldMapping(fieldName="vicu", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> videoCompleteUrls;
	@FieldMapping(fieldName="viu", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> videoImpressionUrls;
	@FieldMapping(fieldName="vie", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> videoErrorUrls;
	@FieldMapping(fieldName="iu", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> installUrls;

	@FieldMapping(fieldName="lp", fieldType=PARSE_TYPE_STRING)
	public String landingUrl;
	@FieldMapping(fieldName="lp2", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingUrls;
	@FieldMapping(fieldName="lae", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingEventUrls;
	@FieldMapping(fieldName="lad", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingAdUrls;
	@FieldMapping(fieldName="lavl", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingViewUrls;
	@FieldMapping(fieldName="lacu", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingClickUrls;
	@FieldMapping(fieldName="laiu", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingInstallUrls;

	@FieldMapping(fieldName="law", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingWebUrls;
	@FieldMapping(fieldName="lah", fieldType=PARSE_TYPE_LIST_STRING)
	public List<String> landingHostUrls;
	@FieldMapping(fieldName="il", fieldType=PARSE_TYPE_STRING)
	public String installUrl;
	@FieldMapping(fieldName="icu", fieldType=PARSE_TYPE_STRING)
	public String installClickUrl;
	@FieldMapping(fieldName="iw", fieldType=PARSE_TYPE_STRING)
	public String installWebUrl;
	@FieldMapping(fieldName="ih", fieldType=PARSE_TYPE_STRING)
	public String installHost;

	@FieldMapping(fieldName="rq", fieldType=PARSE_TYPE_STRING)
	public String requestUrl;

	@FieldMapping(fieldName="kyc", fieldType=PARSE_TYPE_MAP_STRING)
	public Map<String, String> kycFields;

	public static AdConfig fromJson(JSONObject config) {
		AdConfig unitConfig = new AdConfig();
		try {
			unitConfig.populateFields(config);
		} catch (Exception e) {

		}
		return unitConfig;
	}

	public final void updateFromJson(JSONObject config) {
		try {
			populateFields(config);
		} catch (Exception e) {

		}
	}

	// Fills every annotated field from the JSON key named in its annotation.
	public final void populateFields(JSONObject config) throws IllegalAccessException {
		try {
		for (Field field : this.getClass().getDeclaredFields()) {
			if (field.isAnnotationPresent(FieldMapping.class)) {
				field.setAccessible(true);
				FieldMapping property = field.getAnnotation(FieldMapping.class);
				if (property.fieldType() == PARSE_TYPE_INTEGER) {
					field.set(this, config.optInt(property.fieldName()));
				} else if (property.fieldType() == PARSE_TYPE_STRING) {
					field.set(this, config.optString(property.fieldName()));
				} else if(property.fieldType() == PARSE_TYPE_LIST_STRING){
					JSONArray jsonArray = config.optJSONArray(property.fieldName());
					if(jsonArray != null) {
						ArrayList<String> arrayList = new ArrayList<>();
						for (int i = 0; i < jsonArray.length(); i++) {
							arrayList.add(jsonArray.getString(i));
						}
						field.set(this, arrayList);
					}
				} else if(property.fieldType() == PARSE_TYPE_MAP_STRING){
					JSONObject jsonObject = config.optJSONObject(property.fieldName());
					if(jsonObject != null) {
						HashMap<String, String> map = new HashMap<>();
						Iterator<String> keys = jsonObject.keys();
						while(keys.hasNext()) {
							String key = keys.next();
							String value = jsonObject.getString(key);
							map.put(key, value);
						}
						field.set(this, map);
					}
				}
			}
		}
		} catch (Exception e) {

		}
	}

	@NonNull
	@Override
	public String toString() {
		StringBuilder resultBuilder = new StringBuilder();
		resultBuilder.append(StringLookup.StringDecoder.decode("", ""));
		try {
			for (Field field : this.getClass().getDeclaredFields()) {
				if (field.isAnnotationPresent(FieldMapping.class)) {
					field.setAccessible(true);
					FieldMapping property = field.getAnnotation(FieldMapping.class);
					resultBuilder.append(property.fieldName()).append(StringLookup.StringDecoder.decode("", ""));
					resultBuilder.append(field.get(this)).append(StringLookup.StringDecoder.decode("", ""));
				}
			}
		} catch (Exception e) {
		}
		resultBuilder.append(StringLookup.StringDecoder.decode("", ""));
		return resultBuilder.toString();
	}

}
