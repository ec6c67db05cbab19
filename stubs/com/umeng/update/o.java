// Stand-in for the Umeng update SDK's update response (obfuscated name o, as the app calls it).
package com.umeng.update;

/**
 * Describes an available update. The app only passes it back to {@link c#a(android.content.Context, o)}.
 */
public class o {
}
