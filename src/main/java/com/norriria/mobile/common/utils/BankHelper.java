package com.norriria.mobile.common.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankInfo;
import unnamed.XmlResources;

/**
 * Builds BankInfo entries from the bank_set XML resource, one for each "bank" start tag.
 */
public class BankHelper {
	public List<BankInfo> banks = new ArrayList<>();

	public BankHelper(Context paramContext) {
		// Replaces the empty initial list. If parsing fails partway, the banks read before the
		// failure are kept.
		this.banks = loadBanks(paramContext);
	}

	/**
	 * Looks up the bank whose code matches, falling back to the default entry.
	 */
	public static BankInfo findBank(Context paramContext, String paramString) {
		// Codes match case-insensitively and the first match wins. A null code, a parse failure or
		// no match all return defaultBank().
		XmlResourceParser localXmlResourceParser = null;
		try {
			localXmlResourceParser = paramContext.getResources().getXml(XmlResources.bank_set);
			while (true) {
				// next() returns XmlPullParser constants: 1 is END_DOCUMENT and 2 is START_TAG.
				int i = localXmlResourceParser.next();
				if (i == 1) {
					break;
				}
				if ((i == 2) && ("bank".equals(localXmlResourceParser.getName()))
						&& paramString.equalsIgnoreCase(readString(paramContext, localXmlResourceParser, "code"))) {
					BankInfo localBankInfo = new BankInfo();
					localBankInfo.id = readString(paramContext, localXmlResourceParser, "id");
					localBankInfo.name = readString(paramContext, localXmlResourceParser, "name");
					localBankInfo.briefName = readString(paramContext, localXmlResourceParser, "briefname");
					localBankInfo.code = readString(paramContext, localXmlResourceParser, "code");
					localBankInfo.icon = readString(paramContext, localXmlResourceParser, "icon");
					localBankInfo.watermark = readString(paramContext, localXmlResourceParser, "watermark");
					localBankInfo.color = readColor(paramContext, localXmlResourceParser, "color");
					localBankInfo.colorIndex = readInt(paramContext, localXmlResourceParser, "colorindex");
					localBankInfo.iconPath = localBankInfo.icon;
					return localBankInfo;
				}
			}
		} catch (Exception localException) {
			return defaultBank();
		} finally {
			if (localXmlResourceParser != null) {
				localXmlResourceParser.close();
			}
		}
		return defaultBank();
	}

	public static int readColor(Context paramContext, XmlResourceParser paramXmlResourceParser, String paramString) {
		// A result of 0 means the attribute is not a resource reference, so it is read as a
		// literal int. A missing attribute gives color 0.
		int i = paramXmlResourceParser.getAttributeResourceValue(null, paramString, 0);
		if (i == 0) {
			return paramXmlResourceParser.getAttributeIntValue(null, paramString, 0);
		}
		return paramContext.getResources().getColor(i);
	}

	/**
	 * Fallback entry returned whenever the lookup fails. Its id and code are both "DEFAULT".
	 */
	public static BankInfo defaultBank() {
		BankInfo localBankInfo = new BankInfo();
		localBankInfo.id = "DEFAULT";
		localBankInfo.name = "";
		localBankInfo.briefName = "";
		localBankInfo.code = "DEFAULT";
		localBankInfo.icon = "asset://com.norriria.android.phone/bankicon/DEFAULT.png";
		localBankInfo.watermark = "asset://com.norriria.android.phone/bankicon/DEFAULT_bg.png";
		localBankInfo.color = 0;
		localBankInfo.colorIndex = 0;
		localBankInfo.iconPath = "asset://com.norriria.android.phone/bankicon/DEFAULT.png";
		return localBankInfo;
	}

	public static String readString(Context paramContext, XmlResourceParser paramXmlResourceParser, String paramString) {
		// Resource references resolve through the Context. A missing or empty literal falls back
		// to defaultAttribute.
		int i = paramXmlResourceParser.getAttributeResourceValue(null, paramString, 0);
		if (i == 0) {
			String localObject = paramXmlResourceParser.getAttributeValue(null, paramString);
			if (!TextUtils.isEmpty(localObject)) {
				return localObject;
			}
			return defaultAttribute(paramString);
		}
		return paramContext.getString(i);
	}

	/**
	 * Reads every bank entry of the bank_set XML resource.
	 *
	 * @param paramContext
	 * @return
	 */
	public final List<BankInfo> loadBanks(Context paramContext) {
		// On any exception this returns the banks read so far rather than an empty list.
		List<BankInfo> localArrayList = new ArrayList<>();
		XmlResourceParser localXmlResourceParser = null;
		try {
			localXmlResourceParser = paramContext.getResources().getXml(XmlResources.bank_set);
			while (true) {
				int i = localXmlResourceParser.next();
				if (i == 1) {
					return localArrayList;
				}
				if ((i == 2) && ("bank".equals(localXmlResourceParser.getName()))) {
					BankInfo localBankInfo = new BankInfo();
					localBankInfo.id = readString(paramContext, localXmlResourceParser, "id");
					localBankInfo.name = readString(paramContext, localXmlResourceParser, "name");
					localBankInfo.briefName = readString(paramContext, localXmlResourceParser, "briefname");
					localBankInfo.code = readString(paramContext, localXmlResourceParser, "code");
					localBankInfo.icon = readString(paramContext, localXmlResourceParser, "icon");
					localBankInfo.watermark = readString(paramContext, localXmlResourceParser, "watermark");
					localBankInfo.color = readColor(paramContext, localXmlResourceParser, "color");
					localBankInfo.colorIndex = readInt(paramContext, localXmlResourceParser, "colorindex");
					localBankInfo.iconPath = localBankInfo.icon;
					localArrayList.add(localBankInfo);
				}
			}
		} catch (Exception localException) {
		} finally {
			if (localXmlResourceParser != null) {
				localXmlResourceParser.close();
			}
		}
		return localArrayList;
	}

	/**
	 * Only "icon" has a fallback path; every other attribute falls back to "".
	 */
	public static String defaultAttribute(String paramString) {
		if (paramString.equals("icon")) {
			return "asset://com.norriria.android.phone/bankwatermark/DEFAULT.png";
		}
		return "";
	}

	public static int readInt(Context paramContext, XmlResourceParser paramXmlResourceParser, String paramString) {
		// A missing attribute gives 0.
		return paramXmlResourceParser.getAttributeIntValue(null, paramString, 0);
	}
}
