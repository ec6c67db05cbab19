/*
 * Static helpers for text: blank and null checks, lenient number parsing that falls back to a
 * default, fixed-pattern date formatting and parsing, money formatting that trims trailing zeros,
 * and readers of TextView and EditText contents. Most parsers catch format errors, print or drop
 * them, and return 0, 1, null or an empty string instead of throwing, so callers must test for
 * those values. The FilterItem helpers walk a list and read each item's selection flag. Several
 * suffix and unit helpers read one string resource through the Context they are given.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.valsavel.chemistry.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {
    static final String COLON = ":";
    static final String SEMICOLON = ";";
    static final String ESCAPED_COLON = "#3A";
    static final String ESCAPED_SEMICOLON = "#3B";
	public static final String PIPE = "|";

	/**
	 * Null, whitespace-only text and the word null in any case are blank; the null test runs on
	 * the untrimmed text, so " null " is not blank.
	 */
	public static boolean isBlank(String str) {
		return str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str) ;
	}
	
	public static String nullToEmpty(String str){
		return str == null ? "" : str;
	}
	
	public static String toStringOrEmpty(Object obj){
		return obj == null ? "" : String.valueOf(obj);
	}
	
	public static boolean isEmail(String email){
		Pattern pattern = Pattern.compile("\\w+@(\\w+\\.){1,3}\\w+");
		Matcher matcher = pattern.matcher(email);
		return matcher.find();
	}
	
	/**
	 * True when no character outside ASCII letters and digits is found, so the empty string also
	 * returns true.
	 */
	public static boolean isAlphanumeric(String input)throws PatternSyntaxException{
		Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
		Matcher matcher = pattern.matcher(input);
		return !matcher.find();
	}
	
	public static String unescapeQuotes(String s) {
		if(isBlank(s)) return "";
		// Each pair is a regex and its replacement, applied in order; the first pair removes every
		// backslash, so a\"b comes out as a"b.
		String[][] special = new String[][] { new String[] { "\\\\", "" },
				new String[] { "\\\"", "\"" }, new String[] { "\\'", "'" } };
		for (String[] element : special) {
			s = s.replaceAll(element[0], element[1]);
		}
		return s;
	}
	
	/**
	 * Unparsable text gives 0; only NumberFormatException is caught here.
	 */
	public static double toDoubleOrZero(String value) {
		double doubleValue = 0;
		try {
			doubleValue = Double.parseDouble(value);
		} catch (NumberFormatException e) {
		}
		return doubleValue;
	}

	
	public static String trimToDate(String value) {
		if (isBlank(value)) {
			return "";
		}
		// The match is not anchored: text before the first digits-dash-digits-dash-digits run is
		// kept with it, everything after is dropped, and text with no such run comes back
		// unchanged.
		return value.replaceAll("(\\d{4}-\\d{1,2}-\\d{1,2}).*", "$1");
	}
	
	public static String orPleaseSelect(String value) {
		// Blank values are replaced by a fixed placeholder string.
		return isBlank(value) ? "请选择" : value;
	}
	
	public static String toAsciiLowerCase(String value) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			int charCode = (int) value.charAt(i);
			// Only A to Z are shifted by the distance from 'A' to 'a'; every other character,
			// including non-ASCII letters, is appended unchanged, with no locale rules.
			if (charCode >= 'A' && charCode <= 'Z') {
				charCode = ((charCode - 'A') + 'a');
			}
			buffer.append((char) charCode);
		}
		return buffer.toString();
	}
	
	public static int toIntOrZero(String value) {
		int intValue = 0;
		try {
			intValue = Integer.parseInt(value);
		} catch (Exception e) {
		}
		return intValue;
	}
	
	// Single-byte characters count as 1, multi-byte characters count as 2.
	public static int countCharsInCharset(String testString, String charset) {
		int numChars = 0, i = 0;
		short mask = 0xf0, b1;
		try {
			byte[] raw = testString.getBytes(charset);
			// An empty string gives 0, and so does an unsupported charset.
			while (i <= (raw.length - 1)) {
				// Widening the signed byte to short and masking with 0xf0 keeps only the high four
				// bits, so b lies from 0x00 to 0xf0 even for bytes above 0x7f; 0xE4 gives 0xe0.
				short b = (short) (((short) raw[i]) & mask);
				if (b < 0xb0) {
					numChars++;
					i++;
				} else if ((b <= 0xc0) || (b == 0xd0)) {
					numChars += 2;
					i += 2;
				} else if (b == 0xe0) {
					numChars += 2;
					i += 3;
				} else if (b == 0xf0) {
					// In the 0xf0 group the low four bits choose a stride of 4, 5 or 6 bytes,
					// while the count still grows by 2.
					b1 = (short) (((short) raw[i]) & 0xf);
					if (b1 == 0) {
						numChars += 2;
						i += 4;
					} else if ((b1 > 0) && (b1 < 0xc)) {
						numChars += 2;
						i += 5;
					} else if (b1 > 0xb) {
						numChars += 2;
						i += 6;
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
		}
		return numChars;
	}

	public static int countUtf8Chars(String testString) {
		return countCharsInCharset(testString, "UTF-8");
	}
	
	public static void main(String[] args) {
		System.out.println(countUtf8Chars("你好abc"));
	}
	
	/**
	 * Null and empty input both give a new empty array; a one-element array also gives an empty
	 * array.
	 */
	public static String[] dropFirst(String[] contents) {
		if (contents == null || contents.length == 0) {
			return new String[0];
		}
		String[] temp = new String[contents.length - 1];
		System.arraycopy(contents, 1, temp, 0, temp.length);
		return temp;
	}
	
	/**
	 * Splits on literal dots; when the second part is longer than two characters the result is the
	 * first part plus that part's first character, so ab.cde gives abc and any further parts are
	 * dropped. Otherwise the input, including null, is returned as given.
	 */
	public static String formatNameInitial(String contactName) {
		if (contactName != null) {
			String[] names = contactName.split("\\.");
			if (names.length > 1 && names[1] != null && names[1].length() > 2) {
				contactName = names[0] + names[1].substring(0, 1);
			}
		}
		return contactName;
	}
	
	public static String substringSafe(String str, int start, int end) {
		//字符串为空或者字符串长度小于截取结束位置时，返回原字符串
		if (str != null && str.length() >= end) {
			// Only end is checked against the length; start must still lie between 0 and end or
			// substring throws.
			return str.substring(start, end);
		} else {
			return str;
		}
	}
	
	/**
	 * Bytes are divided by 1024 twice and rounded half-up to two decimals, so 1572864 gives 1.5;
	 * text that fails to parse gives 1, not 0.
	 */
	public static float parseMegabytes(String value) {
		float megs = 1;
		try {
			float raw = Float.parseFloat(value) / 1024 / 1024;
			megs = new BigDecimal(raw).setScale(2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
		} catch (NumberFormatException e) {
		}
		return megs;
	}
	
	public static String formatMegabytes(double value) {
		double megs = value / 1024 / 1024;
		String formated = "1";
		try {
			// ##.## shows at most two decimals and drops trailing zeros, so 1048576 gives "1" and
			// 1572864 gives "1.5".
			DecimalFormat format = new DecimalFormat("##.##");
			formated = format.format(megs);
		} catch (NumberFormatException e) {
		}
		return formated;
	}
	
	public static boolean isMobileNumber(String number) {
		// Accepts exactly 11 digits that start with 13, 14, 15, 17 or 18.
		Pattern p = Pattern
				.compile("^(13|14|15|17|18)[0-9]{9}$");
		Matcher m = p.matcher(number);
		return m.matches();
	}
	
	public static boolean isValidPassword(String password){
		// Requires 6 to 16 characters, all ASCII letters or digits.
		Pattern p = Pattern.compile("^[0-9a-zA-Z]{6,16}$");
		Matcher m = p.matcher(password);
		return m.matches();
	}
	
	public static SpannableStringBuilder colorRange(String s, int start, int end, int color){
		SpannableStringBuilder style=new SpannableStringBuilder(s);
		// start is inclusive and end exclusive, both as char offsets into s; offsets outside the
		// text make setSpan throw.
		style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}
	
	/**
	 * Joins the codes of selected items with commas in list order, so selected codes 3 and 7 give
	 * "3,7"; null, an empty list or no selection gives null rather than an empty string.
	 */
	public static String joinSelectedNames(List<FilterItem> items){
		if(items == null || items.isEmpty())return null;
		Iterator<FilterItem> iterator = items.iterator();
		StringBuffer temp = new StringBuffer();
		while(iterator.hasNext()){
			FilterItem item = iterator.next();
			if(item.isSelected()){
				temp.append(item.getCode()).append(",");
			}
		}
		if(temp.length() > 0){
			// Drops the comma appended after the last code.
			temp.delete(temp.length()-1, temp.length());
			return temp.toString();
		}
		return null;
	}
	
	public static int countSelected(List<FilterItem> items){
		if(items == null || items.isEmpty())return 0;	
		int count = 0;
		for (FilterItem filterItem : items) {
			if(filterItem.isSelected()){
				count++;
			}
		}
		return count;
	}
	
	public static String getTextString(TextView textView){
		CharSequence chars = textView.getText();
		return chars == null ? "" : chars.toString();
	}
	
	public static boolean isTextEmpty(TextView textView){
		CharSequence chars = textView.getText();
        if (chars == null)
            return true;

        // Going through isBlank means a field showing the word null also counts as empty.
        return isBlank(chars.toString());
	}
	
	public static String[] splitDash(String time){
		return time.split("-");
	}
	
	public static String getTextOrNull(EditText editText){
        String originContent = editText.getText().toString();
        if(isBlank(originContent))return null; 
        return originContent;
	}
	
	public static String getUrlOrDefault(TextView textView){
		CharSequence chars = textView.getText();
		// Only empty text is replaced by the default; whitespace-only text is returned as is.
		if(chars == null || "".equals(chars.toString()))return "http://";
		return chars.toString();
	}
	
	public static String getTextWithoutSuffix(TextView textView,Context context){
		CharSequence chars = textView.getText();
		String result = "";
		if(chars != null){
			result = chars.toString();
			//去掉可能的后缀
			String cm = context.getString(R.string.test);
			// Only a suffix at the very end is removed; lastIndexOf finds that same final
			// occurrence, and the rest is trimmed.
			if(result.endsWith(cm)){
				result = result.substring(0,result.lastIndexOf(context.getString(R.string.test)));
				result = result.trim();
			}
		}
		return result;
	}
	
	public static String getTextBeforeSuffix(TextView textView,Context context){
		CharSequence chars = textView.getText();
		String result = "";
		if(chars != null){
			result = chars.toString();
			//去掉可能的后缀
			String cm = context.getString(R.string.test);
			// Same steps as getTextWithoutSuffix: a trailing resource string is cut off and the
			// rest trimmed.
			if(result.endsWith(cm)){
				result = result.substring(0,result.lastIndexOf(context.getString(R.string.test)));
				result = result.trim();	
			}
		}
		return result;
	}
	
	public static String getTextStrippedOfSuffix(TextView textView,Context context){
		CharSequence chars = textView.getText();
		String result = "";
		if(chars != null){
			result = chars.toString();
			//去掉可能的后缀
			String cm = context.getString(R.string.test);
			// Same steps as getTextWithoutSuffix: a trailing resource string is cut off and the
			// rest trimmed.
			if(result.endsWith(cm)){
				result = result.substring(0,result.lastIndexOf(context.getString(R.string.test)));
				result = result.trim();
			}
		}
		return result;
	}
	
	public static String formatDoubleWithUnit(Context context,Double mileage){
		// Null gives only the resource string; otherwise formatMoney's text comes first, so 12.50
		// gives 12.5 followed by it.
		return mileage == null ? context.getString(R.string.test) :
			formatMoney(mileage)+context.getString(R.string.test);
	}
	
	public static String formatNullableDoubleWithUnit(Context context,Double mileage){
		// Same result as formatDoubleWithUnit for every input.
		return mileage == null ? context.getString(R.string.test) :
			formatMoney(mileage)+context.getString(R.string.test);
	}
	
	public static String[] splitComma(String phone){
		return phone == null ? null : phone.split(",");
	}
	
	public static String buildLabel(Context context, String target, int resId){
		return "";
	}
	
	public static boolean hasSelectedChild(FilterItem item){
		if(item == null || item.getChildren() == null || item.getChildren().isEmpty()){
			return false;
		}
		// Only direct children are checked; a selected grandchild does not count.
		for (FilterItem i : item.getChildren()) {
			if(i.isSelected()){
				return true;
			}
		}
		return false;
	}
	
	public static String formatDate(Long time){
		String dateFormat = ""; 
		try {
	         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");   
	         // A null time fails on unboxing inside the try, so it comes back as an empty string
	         // with the stack trace printed.
	         final Date date = new Date(time);   
	         return formatter.format(date);   
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
		return dateFormat;
	}
	
	public static String formatDate(Date date){
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
	
	public static String formatDateTime(Long time){
		String dateFormat = ""; 
		try {
	         // HH is the 0-23 hour field, so 13:05 and 01:05 print apart. parseDateTime reads the
	         // same pattern back.
	         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");   
	         final Date date = new Date(time);   
	         return formatter.format(date);   
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
		return dateFormat;
	}
	
	public static String formatDateTimeValue(Date time){
		String dateFormat = ""; 
		try {
	         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");   
	         return formatter.format(time);   
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
		return dateFormat;
		
	}
	
	public static Long parseDateTime(String dateTime){
		Long time = null;
		if(dateTime != null && !"".equals(dateTime)){
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				// Returns null for null, empty or unparsable text; SimpleDateFormat is lenient by
				// default, so out-of-range fields such as minute 75 roll over instead of failing.
				Date temp = format.parse(dateTime);
				time = temp.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return time;
	}
	
	public static Long parseDateHour(String dateHour){
		Long Hour = null;
		if(dateHour != null && !"".equals(dateHour)){
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:");
				// parse reads from the start and ignores trailing text, so a yyyy-MM-dd HH:mm
				// string parses here with its minutes dropped.
				Date temp = format.parse(dateHour);
				Hour = temp.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return Hour;
	}
	
	public static Date parseDate(String date){
		Date d = null;
		if(date != null && !"".equals(date)){
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// Trailing text is ignored, so a string with a time after the date parses to
				// midnight of that day in the default time zone.
				d = format.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return d;
	}
	
	/**
	 * Reads a formatDate text back as epoch milliseconds; null when it does not parse.
	 */
	public static Long toValidDate(String date){
		Date d = parseDate(date);
		return d == null ? null : d.getTime();
	}
	
	public static String getTextOrPlaceholder(String content,Context context){
		return isBlank(content) ? context.getString(R.string.test):content;
	}
	
	public static String abbreviateEnds(String input){
		String result;
		// Three characters keep the first two; other lengths keep first and last, so abcd gives ad
		// and x gives xx, while empty input makes substring throw.
		if(input.length() == 3){
			result = input.substring(0, input.length()-1);
		}else{
			String first = input.substring(0, 1);
			String last = input.substring(input.length()-1, input.length());
			result = first+last;
		}
		return result;
	}
	
	public static String[] splitSlash(String date){
		return date == null ? null : date.split("/");
	}
	
	public static Double parseMoney(String amount) {
		Double money = null;
		if(!isBlank(amount)){
			try {
				// Rounds to two decimals with DecimalFormat's default half-even mode before
				// trimming, so 3.456 gives 3.46.
				NumberFormat format = new DecimalFormat("##0.00");
				String temp = format.format(Double.valueOf(amount));
				// Only text containing a dot loses trailing zeros and then a bare dot, so 2.10
				// becomes 2.1 and 2.00 becomes 2, while 100 stays 100.
				temp = temp.indexOf(".") > 0 ? 
						temp.replaceAll("0+?$", "")
						.replaceAll("[.]$", "") : temp;
				money = Double.valueOf(temp);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return money;
	}
	
	public static String formatMoneyString(String amount) {
		String money = null;
		if(!isBlank(amount)){
			try {
				NumberFormat format = new DecimalFormat("##0.00");
				String temp = format.format(Double.valueOf(amount));
				// Same rounding and trimming as parseMoney, but the text is returned instead of a
				// Double.
				money = temp.indexOf(".") > 0 ? 
						temp.replaceAll("0+?$", "")
						.replaceAll("[.]$", "") : temp;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return money;
	}
	
	public static String formatMoney(Double amount) {
		String money = "";
		if(amount == null){
			// Null gives an empty string, not null.
			money = "";
		}else{
			try {
				NumberFormat format = new DecimalFormat("##0.00");
				String temp = format.format(amount);
				money = temp.indexOf(".") > 0 ? 
						temp.replaceAll("0+?$", "")
						.replaceAll("[.]$", "") : temp;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return money;
	}
	
	/**
	 * Two decimals always kept, unlike formatMoney: 12.5 gives "12.50".
	 */
	public static String formatNumber(Number amount) {
		return new DecimalFormat("##0.00").format(amount);
	}
	
	public static Double parseEditTextMoney(EditText amount) {
		Double money = null;
		// Same rounding and trimming as parseMoney, applied to the field's current text.
		String s = amount.getText().toString();
		if(!isBlank(s)){
			try {
				NumberFormat format = new DecimalFormat("##0.00");
				String temp = format.format(Double.valueOf(s));
				temp = temp.indexOf(".") > 0 ? 
						temp.replaceAll("0+?$", "")
						.replaceAll("[.]$", "") : temp;
				money = Double.valueOf(temp);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return money;
	}
	
	public static String ellipsize(String input){
		return isBlank(input) ? "" : 
			input.length() >=17 ? input.substring(0, 16)+"...":input; 
	}
	
	public static boolean isStartBeforeEnd(Long start,Long end){
		LogUtil.logInfo("Date", "ben:"+start+",end:"+end);
		// Null on either side, or equal values, give false.
		if(start!=null&&end!=null)
			return start < end; 
		return false;
	}
	
	/**
	 * Expects semicolon-separated key:value entries and returns realName, mobile and qq in that
	 * order, only when name and mobile are both non-blank; qq may be null. Entries are matched
	 * with contains in the order realName, qq, mobile, a later entry with the same key overwrites
	 * an earlier one, and each value ends at its next colon. Content without realName: gives null.
	 */
	public static String[] parseContactInfo(String content){
		String[] contact = null;
		if(!isBlank(content)){
			String realName = null,qq = null,mobile = null;
			if(content.contains("realName:")){
				String[] infos = content.trim().split(";");
				if(infos != null && infos.length > 0){
					for (String s : infos) {
						if(s.contains("realName:")){
							String[] name = s.trim().split(":");
							if(name != null && name.length > 1){
								realName = name[1];
							}
						}else if(s.contains("qq:")){
							String[] qq_ = s.split(":");
							if(qq_ != null && qq_.length > 1){
								qq = qq_[1];
							}
						}else if(s.contains("mobile:")){
							String[] phone = s.split(":");
							if(phone != null && phone.length > 1){
								mobile = phone[1];
							}
						}
					}
				}
			}
			if(!isBlank(realName)&&!isBlank(mobile)){
				contact = new String[3];
				contact[0] = realName;
				contact[1] = mobile;
				contact[2] = qq;
			}
		}
		return contact;
	}
}
