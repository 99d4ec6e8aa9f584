/* Stand-in for the taopai video capture engine's editing session (not served). */
package com.taobao.taopai.container.edit;

public class MediaEditorSession {
}
