package com.meltera.nanohttpd.protocols.http.tempfiles;

import java.io.OutputStream;

/**
 * Temp file to save upload POST data which could be large depending on the
 * uploaded data size.
 *
 */

// 作用：定义了服务端接收客户端发来的文件时要保存文件到临时文件所需要的方法定义
public interface ITempFile {
    /**
     * Gives the stream that receives the uploaded bytes for this temporary file.
     */
    public OutputStream open() throws Exception;

    public void delete() throws Exception;

    public String getName();
}
