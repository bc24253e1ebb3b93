/*
 * Defines six-digit message codes as String constants in UI, action, data and calculation groups.
 * The value of every constant equals the digits at the end of its own name. Values are not unique
 * across groups: ACTION_EXCEPTION_000001 and CALCULATION_EXCEPTION_000001 both hold 000001, so a
 * code on its own does not show which group it came from. Constants are not kept in numeric order.
 */
package com.core.cbx.action.constants;

public interface ExceptionConstants {

	/**
	 * The codes are Strings, not numbers, so the leading zeros are part of each value, and
	 * comparisons need equals on the text rather than ==.
	 */
	public static final String UI_EXCEPTION_000003 = "000003";
	public static final String UI_EXCEPTION_000004 = "000004";
	public static final String UI_EXCEPTION_000005 = "000005";
	public static final String UI_EXCEPTION_000006 = "000006";
	public static final String UI_EXCEPTION_000008 = "000008";
	public static final String UI_EXCEPTION_000013 = "000013";
	public static final String UI_EXCEPTION_000014 = "000014";
	
	public static final String ACTION_EXCEPTION_000001 ="000001";
	
	/**
	 * These are declared out of numeric order: 010024 comes before 010023, so do not assume the
	 * list is sorted when adding a code or searching for one.
	 */
	public static final String ACTION_EXCEPTION_010001 ="010001";
	public static final String ACTION_EXCEPTION_010004 ="010004";
	public static final String ACTION_EXCEPTION_010005 ="010005";
	public static final String ACTION_EXCEPTION_010009 ="010009";
	public static final String ACTION_EXCEPTION_010021 ="010021";
	public static final String ACTION_EXCEPTION_010024 ="010024";
	public static final String ACTION_EXCEPTION_010023 ="010023";
	
	public static final String ACTION_EXCEPTION_020001 ="020001";
	
	public static final String ACTION_EXCEPTION_070001 ="070001";
	public static final String ACTION_EXCEPTION_070002 ="070002";
	public static final String ACTION_EXCEPTION_070004 ="070004";
	public static final String ACTION_EXCEPTION_070005 ="070005";
	public static final String ACTION_EXCEPTION_070006 ="070006";
	public static final String ACTION_EXCEPTION_070007 ="070007";
	public static final String ACTION_EXCEPTION_070008 ="070008";
	public static final String ACTION_EXCEPTION_070010 ="070010";
	
	public static final String ACTION_EXCEPTION_100001 ="100001";
	public static final String ACTION_EXCEPTION_100002 ="100002";
	public static final String ACTION_EXCEPTION_100003 ="100003";
	
	public static final String ACTION_EXCEPTION_110031 ="110031";
	public static final String ACTION_EXCEPTION_110032 ="110032";
	public static final String ACTION_EXCEPTION_110033 ="110033";
	public static final String ACTION_EXCEPTION_110035 ="110035";
	public static final String ACTION_EXCEPTION_110036 ="110036";
	public static final String ACTION_EXCEPTION_110037 ="110037";
	public static final String ACTION_EXCEPTION_110038 ="110038";
	public static final String ACTION_EXCEPTION_110039 ="110039";
	public static final String ACTION_EXCEPTION_110040 ="110040";
	public static final String ACTION_EXCEPTION_110041 ="110041";
	public static final String ACTION_EXCEPTION_110042 ="110042";
	public static final String ACTION_EXCEPTION_110043 ="110043";
	public static final String ACTION_EXCEPTION_110044 ="110044";
	public static final String ACTION_EXCEPTION_110045 ="110045";
	public static final String ACTION_EXCEPTION_110046 ="110046";
	public static final String ACTION_EXCEPTION_110047 ="110047";
	public static final String ACTION_EXCEPTION_110048 ="110048";
	public static final String ACTION_EXCEPTION_110049 ="110049";
	public static final String ACTION_EXCEPTION_110050 ="110050";
	public static final String ACTION_EXCEPTION_110051 ="110051";
	public static final String ACTION_EXCEPTION_110052 ="110052";
	public static final String ACTION_EXCEPTION_110053 ="110053";
	public static final String ACTION_EXCEPTION_110054 ="110054";
	public static final String ACTION_EXCEPTION_110055 ="110055";
	public static final String ACTION_EXCEPTION_110056 ="110056";
	public static final String ACTION_EXCEPTION_110057 ="110057";
	public static final String ACTION_EXCEPTION_110058 ="110058";
	public static final String ACTION_EXCEPTION_110059 ="110059";
	public static final String ACTION_EXCEPTION_110061 ="110061";
	/**
	 * This DATA_ code sits among the 1100xx action codes, but its value starts with 02, like
	 * ACTION_EXCEPTION_020001. Also, 110060 comes right after it, below 110061.
	 */
	public static final String DATA_EXCEPTION_020003 = "020003";
	public static final String ACTION_EXCEPTION_110060 = "110060";
	public static final String ACTION_EXCEPTION_110062 ="110062";
	public static final String ACTION_EXCEPTION_110063 ="110063";
	public static final String ACTION_EXCEPTION_110064 ="110064";
	public static final String ACTION_EXCEPTION_110065 ="110065";
	public static final String ACTION_EXCEPTION_110066 ="110066";
	public static final String ACTION_EXCEPTION_110067 ="110067";
	public static final String ACTION_EXCEPTION_110068 ="110068";
	public static final String ACTION_EXCEPTION_110069 ="110069";
	public static final String ACTION_EXCEPTION_110070 ="110070";
	
	/**
	 * This repeats the value of ACTION_EXCEPTION_000001. Both constants can coexist because an
	 * interface requires only its field names to be distinct, not their values.
	 */
	public static final String CALCULATION_EXCEPTION_000001 ="000001";
	
	 
	

	}
