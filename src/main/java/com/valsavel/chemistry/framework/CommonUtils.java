/*
 * Static helpers for UI, network, version and file tasks; the methods share no state and each
 * works only on its arguments. Most failures are caught and printed rather than thrown, so callers
 * see null, false or no effect instead of an exception. The stream helpers release what they open
 * through finally blocks, with closeQuietly closing several streams while tolerating nulls and
 * close errors. readFile expects gzip-compressed content and hands the raw bytes to GzipUtils
 * before building a string.
 */
package com.valsavel.chemistry.framework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.valsavel.chemistry.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CommonUtils {
	/**
	 * Log tag for the bad-JSON message in isValidJson.
	 */
	private static final String TAG = "CommonUtils";

	/**
	 * 不带切换动画地打开activity
	 * 
	 * @param context
	 * @param cls
	 */
	public static void openActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		// The flag asks the system to skip the transition animation for the new activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}

	/**
	 * 不带切换动画地打开activity并带返回参数
	 * 
	 * @param context
	 * @param cls
	 */
	public static void openActivityForResult(Activity context, Class<?> cls,int requestCode) {
		Intent intent = new Intent(context, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The result comes back to this activity's onActivityResult tagged with requestCode.
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 隐藏软键盘
	 * @param activity
	 */
	public static void hideKeyboard(Activity activity){
	    // A null activity is ignored, and any exception from the window or input service is
	    // swallowed, so the call never throws.
	    if (activity != null) {
	        try {
	            // peekDecorView returns null when the window has no decor view yet; nothing is
	            // hidden in that case.
	            View view = activity.getWindow().peekDecorView();// 强制隐藏键盘
	            if (view != null && view.getWindowToken() != null) {
	                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	            }
	        } catch (Exception e) {
	        }
	    }
	}

	/**
	 * True when Gson can parse the text as any JSON element; a JsonParseException logs the text
	 * and gives false.
	 */
	public static boolean isValidJson(String json) {
        boolean result = true;
        try {
            new JsonParser().parse(json);
        } catch (JsonParseException e) {
            LogUtils.error(TAG, "bad json: " + json);
            result = false;
        }
        return result;
    }
	
	public static boolean isEmpty(String str) {
		// Null, empty, whitespace-only and the exact text "null" count as empty; " null " is not,
		// because the literal check uses the untrimmed string.
		return null == str || "".equals(str.trim()) || "null".equals(str);
	}
	
	public static void shakeView(Context context,View editText){
		 // Loads the shake animation resource and plays it on the given view.
		 Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
		 editText.startAnimation(shake);		
	}
	
	/**
     * 判断网络是否已连接
     */
    public static boolean isNetworkConnected(Context context){
        boolean ret = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // True as soon as any reported network is CONNECTED; a missing service or null array
            // gives false.
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if(networkInfos != null){
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED){
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }
	
	/**
	 * 弹出带进度条的对话框
	 * @param context
	 * @return
	 */
	public static ProgressDialog showProgressDialog(Context context,CharSequence title,CharSequence msg,boolean indeterminate,boolean cancelable){
	    // The dialog is already showing when returned, so the caller must dismiss it; an outside
	    // touch never cancels it, and the back key does only when cancelable is true.
	    ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}
	
	/**
	 * 得到应用程序的版本号 
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = null;
		try {
			// Flags 0 request basic package info, which includes versionName.
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info.versionName;
	}
	
	
	/**
	 * 功能：保存文件<br>
	 * @param input 输入流
	 * @param fName 要保存文件的文件名
	 */
    public static void saveFile(InputStream input, String fName) {
     BufferedInputStream in = null;
     BufferedOutputStream out = null;
     File f = new File("");// 代表当前路径
     String destPath = "/"+fName;
     File destFile = new File(destPath);
     // 判断该存储路径是否存在,不存在就根据路径直接创建
     if (!f.exists()) {
      f.mkdirs();
     }
     // new File("", fName) below resolves against the root directory, the same file as destPath;
     // if it already exists nothing is written and input is neither read nor closed.
     if (!destFile.exists()) {
      try {
       in = new BufferedInputStream(input);
       out = new BufferedOutputStream(new FileOutputStream(new File("", fName)));
       int len = -1;
       // Copies in 256-byte chunks, flushing after each write, until read returns -1 at end of
       // stream.
       byte[] buffer = new byte[256];
       while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
        out.flush();
       }
       System.out.println("文件保存成功！");
      } catch (Exception e) {
       e.printStackTrace();
       System.out.println("文件保存失败！");
      } finally {
       // out is null if the FileOutputStream could not be created; closeQuietly skips it, and
       // closing the buffered wrapper also closes the caller's input.
       closeQuietly(out, in);
      }
     } else {
      System.out.println("文件存在！");
     }
    }
	
	/**
	 * Closes each non-null argument in order, printing and moving past any IOException so one
	 * failure does not stop the rest.
	 */
	public static <T extends Closeable> void closeQuietly(T... closeables) {
        for (T closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
	
	/**
	 * 打开http输入流
	 */
	public static InputStream openHttpStream(String httpPath){
		// Returns the response body only for status 200 with an entity, otherwise null; any
		// exception is printed and also yields null. The caller owns and must close the stream.
		InputStream is = null;
		try {
			 HttpGet request = new HttpGet("");
		       HttpClient client = new DefaultHttpClient();
		        HttpResponse response= client.execute(request);
		        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		            HttpEntity entity;
		            entity = response.getEntity();
		            if (entity != null) {
				         is = entity.getContent();
		            }
		        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}
	
	/**
	 * 通过给定的文件路径去读去文件内容
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 读取到的文本内容
	 */
	public static String readFile(String filePath) {
		try {
			File myFile = new File(filePath);
			// Reads the whole file into memory in 255-byte chunks before decompressing.
			FileInputStream fis = new FileInputStream(myFile);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[255];
			int i = -1;
			try {
				while ((i = fis.read(buffer)) != -1) {
					baos.write(buffer, 0, i);
				}
			} finally {
			    // The finally block releases the file handle even when a read fails.
			    fis.close();
				if (baos != null) {
					baos.close();
				}
			}
			// Gunzips the bytes and decodes them with the platform default charset; any failure
			// from opening, reading or decompressing ends in the catch and returns null.
			String fileContent = new String(GzipUtils.decompress(baos.toByteArray()));
			return fileContent;
		} catch (Exception e) {
		    e.printStackTrace();
			return null;
		}
	}

	/**
	 * 从URL中解析网络文件的名称
	 * @param url
     */
	public static String getFileName(String url) {
		try{
			// Takes the text after the last slash, e.g. "dir/sub/file.zip" gives "file.zip"; with
			// no slash, lastIndexOf is -1 so the whole string is returned, and a null url is
			// caught and gives null.
			int beginIndex = url.lastIndexOf("/") + 1;
			return url.substring(beginIndex, url.length());
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}

}
