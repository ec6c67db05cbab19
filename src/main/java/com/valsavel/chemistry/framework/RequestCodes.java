package com.valsavel.chemistry.framework;

/**
 * Twenty-two request codes, 1000 through 1021, each equal to the number in its name. As interface
 * fields they are implicitly public static final.
 */
public interface RequestCodes {
	int REQUEST_CODE_1000 = 1000;
	int REQUEST_CODE_1001 = 1001;
	int REQUEST_CODE_1002 = 1002;
	int REQUEST_CODE_1003 = 1003;
	int REQUEST_CODE_1004 = 1004;
	int REQUEST_CODE_1005 = 1005;
	int REQUEST_CODE_1006 = 1006;
	int REQUEST_CODE_1007 = 1007;
	int REQUEST_CODE_1008 = 1008;
	int REQUEST_CODE_1009 = 1009;
	int REQUEST_CODE_1010 = 1010;
	int REQUEST_CODE_1011 = 1011;
	int REQUEST_CODE_1012 = 1012;
	int REQUEST_CODE_1013 = 1013;
	int REQUEST_CODE_1014 = 1014;
	int REQUEST_CODE_1015 = 1015;
	int REQUEST_CODE_1016 = 1016;
	int REQUEST_CODE_1017 = 1017;
	int REQUEST_CODE_1018 = 1018;
	int REQUEST_CODE_1019 = 1019;
	int REQUEST_CODE_1020 = 1020;
	int REQUEST_CODE_1021 = 1021;
}
