/* Stand-in for the taopai video capture engine's recorder state (not served). */
package com.taobao.taopai.business.record;

public class RecorderModel {
}
