/*
 * Holds one link as a title, a URL and a timestamp in public, mutable fields. Each getter and
 * isValid first asks AndroidInstantRuntime.support whether $ipChange handles that method's string
 * key; if it does, the method returns what ipc$dispatch yields for an array holding this, and its
 * own body is skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class LinkEntry {
  private static transient IpChange $ipChange;

  public String title;
  public String url;
  public long timestamp;

  public LinkEntry() {
  }

  public LinkEntry(String title, String url, long timestamp) {
    this.title = title;
    this.url = url;
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    IpChange ipChange = $ipChange;
    if (AndroidInstantRuntime.support(ipChange, "-1843973491")) {
      return (Long) ipChange.ipc$dispatch("-1843973491", new Object[]{this});
    }
    return this.timestamp;
  }

  public String getUrl() {
    IpChange ipChange = $ipChange;
    if (AndroidInstantRuntime.support(ipChange, "1361050353")) {
      return (String) ipChange.ipc$dispatch("1361050353", new Object[]{this});
    }
    return this.url;
  }

  public String getTitle() {
    IpChange ipChange = $ipChange;
    if (AndroidInstantRuntime.support(ipChange, "951069467")) {
      return (String) ipChange.ipc$dispatch("951069467", new Object[]{this});
    }
    return this.title;
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so title "News" with url null or "" gives false,
   * while a lone space counts as present.
   */
  public boolean isValid() {
    IpChange ipChange = $ipChange;
    if (AndroidInstantRuntime.support(ipChange, "1893525726")) {
      return ((Boolean) ipChange.ipc$dispatch("1893525726", new Object[]{this})).booleanValue();
    } else if (TextUtils.isEmpty(this.url) || TextUtils.isEmpty(this.title)) {
      return false;
    } else {
      return true;
    }
  }
}
