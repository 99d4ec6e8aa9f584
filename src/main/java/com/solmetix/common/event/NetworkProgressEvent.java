/*
 * Immutable, Parcelable report of how many bytes of one identified download have been read out of
 * its total length. All three fields are final and set once, either by the public constructor or
 * by the Parcel constructor through CREATOR; toString prints all three.
 */
package com.solmetix.common.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class NetworkProgressEvent implements Parcelable {

  private final String downloadIdentifier;

  private final long contentLength;

  private final long bytesRead;


  /**
   * The argument order is identifier, bytesRead, contentLength, which is not the order the fields
   * are stored or parcelled. Swapping the two longs at a call site still compiles but reverses
   * their meaning.
   */
  public NetworkProgressEvent(String downloadIdentifier, long bytesRead, long contentLength) {
    this.downloadIdentifier = downloadIdentifier;
    this.contentLength = contentLength;
    this.bytesRead = bytesRead;
  }

  /**
   * Reads contentLength before bytesRead, matching writeToParcel.
   */
  public NetworkProgressEvent(Parcel in) {
    downloadIdentifier = in.readString();
    contentLength = in.readLong();
    bytesRead = in.readLong();
  }

  public static final Creator<NetworkProgressEvent> CREATOR =
    new Creator<NetworkProgressEvent>() {
      @Override
      public NetworkProgressEvent createFromParcel(Parcel in) {
        return new NetworkProgressEvent(in);
      }

      @Override
      public NetworkProgressEvent[] newArray(int size) {
        return new NetworkProgressEvent[size];
      }
    };

  public String getDownloadIdentifier() {
    return downloadIdentifier;
  }

  public long getContentLength() {
    return contentLength;
  }

  public long getBytesRead() {
    return bytesRead;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(downloadIdentifier);
    dest.writeLong(contentLength);
    dest.writeLong(bytesRead);
  }

  @Override
  public String toString() {
    return "NetworkProgressEvent{"
      + "downloadIdentifier='"
      + downloadIdentifier
      + '\''
      + ", contentLength="
      + contentLength
      + ", bytesRead="
      + bytesRead
      + '}';
  }
}
