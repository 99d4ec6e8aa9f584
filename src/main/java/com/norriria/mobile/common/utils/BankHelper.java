/*
 * Reads bank descriptions from the bank_set XML resource into BankInfo objects, either all of them
 * or the first whose code matches. Each attribute may be a resource reference or a literal:
 * readString, readColor and readInt resolve both forms, and missing strings fall back to
 * defaultAttribute. Parse errors never reach the caller. findBank answers with defaultBank, and
 * loadBanks returns the banks read so far.
 */
package com.norriria.mobile.common.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import unnamed.BankInfo;
import unnamed.XmlResources;

public class BankHelper {
	/**
	 * Filled by the constructor, which parses the whole resource at once.
	 */
	public List<BankInfo> banks = new ArrayList<>();

	public BankHelper(Context context) {
		this.banks = loadBanks(context);
	}

	/**
	 * Looks up the bank whose code matches, falling back to the default entry.
	 */
	public static BankInfo findBank(Context context, String bankCode) {
		XmlResourceParser parser = null;
		try {
			parser = context.getResources().getXml(XmlResources.bank_set);
			while (true) {
				int event = parser.next();
				if (event == XmlPullParser.END_DOCUMENT) {
					break;
				}
				// Matching ignores case and stops at the first hit; a null bankCode throws inside
				// the try and so yields the default bank.
				if ((event == XmlPullParser.START_TAG) && ("bank".equals(parser.getName()))
						&& bankCode.equalsIgnoreCase(readString(context, parser, "code"))) {
					BankInfo bank = new BankInfo();
					bank.id = readString(context, parser, "id");
					bank.name = readString(context, parser, "name");
					bank.briefName = readString(context, parser, "briefname");
					bank.code = readString(context, parser, "code");
					bank.icon = readString(context, parser, "icon");
					bank.watermark = readString(context, parser, "watermark");
					bank.color = readColor(context, parser, "color");
					bank.colorIndex = readInt(context, parser, "colorindex");
					bank.iconPath = bank.icon;
					return bank;
				}
			}
		} catch (Exception e) {
			return defaultBank();
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
		// Reached when the document ends without a match.
		return defaultBank();
	}

	/**
	 * A color resource reference is resolved through Resources; otherwise the attribute is read as
	 * a literal int, 0 when absent.
	 */
	public static int readColor(Context context, XmlResourceParser parser, String attribute) {
		int resId = parser.getAttributeResourceValue(null, attribute, 0);
		if (resId == 0) {
			return parser.getAttributeIntValue(null, attribute, 0);
		}
		return context.getResources().getColor(resId);
	}

	/**
	 * Fallback entry with DEFAULT id and code, asset images, empty names and zero colors.
	 */
	public static BankInfo defaultBank() {
		BankInfo bank = new BankInfo();
		bank.id = "DEFAULT";
		bank.name = "";
		bank.briefName = "";
		bank.code = "DEFAULT";
		bank.icon = "asset://com.norriria.android.phone/bankicon/DEFAULT.png";
		bank.watermark = "asset://com.norriria.android.phone/bankicon/DEFAULT_bg.png";
		bank.color = 0;
		bank.colorIndex = 0;
		bank.iconPath = "asset://com.norriria.android.phone/bankicon/DEFAULT.png";
		return bank;
	}

	/**
	 * A resource reference resolves to its string. A literal that is missing or empty is replaced
	 * by defaultAttribute, so only icon gets a non-empty fallback.
	 */
	public static String readString(Context context, XmlResourceParser parser, String attribute) {
		int resId = parser.getAttributeResourceValue(null, attribute, 0);
		if (resId == 0) {
			String value = parser.getAttributeValue(null, attribute);
			if (!TextUtils.isEmpty(value)) {
				return value;
			}
			return defaultAttribute(attribute);
		}
		return context.getString(resId);
	}

	/**
	 * Reads every bank entry of the bank_set XML resource.
	 *
	 * @param context
	 * @return
	 */
	public final List<BankInfo> loadBanks(Context context) {
		List<BankInfo> result = new ArrayList<>();
		XmlResourceParser parser = null;
		try {
			parser = context.getResources().getXml(XmlResources.bank_set);
			while (true) {
				int event = parser.next();
				if (event == XmlPullParser.END_DOCUMENT) {
					return result;
				}
				if ((event == XmlPullParser.START_TAG) && ("bank".equals(parser.getName()))) {
					BankInfo bank = new BankInfo();
					bank.id = readString(context, parser, "id");
					bank.name = readString(context, parser, "name");
					bank.briefName = readString(context, parser, "briefname");
					bank.code = readString(context, parser, "code");
					bank.icon = readString(context, parser, "icon");
					bank.watermark = readString(context, parser, "watermark");
					bank.color = readColor(context, parser, "color");
					bank.colorIndex = readInt(context, parser, "colorindex");
					bank.iconPath = bank.icon;
					result.add(bank);
				}
			}
		} catch (Exception e) {
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
		// After a parse error, the list gathered up to that point is returned.
		return result;
	}

	public static String defaultAttribute(String attribute) {
		if (attribute.equals("icon")) {
			return "asset://com.norriria.android.phone/bankwatermark/DEFAULT.png";
		}
		return "";
	}

	/**
	 * Returns 0 when the attribute is absent.
	 */
	public static int readInt(Context context, XmlResourceParser parser, String attribute) {
		return parser.getAttributeIntValue(null, attribute, 0);
	}
}
