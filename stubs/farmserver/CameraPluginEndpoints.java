package farmserver;

import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the upload of the camera
 * plug-ins' own addresses (com/solmetix/camera). The fat-pig reserve video goes to
 * "api/demo-app/my/upload/fileLink" as the multipart part "file"; it is kept in the table
 * "files" like any upload, and the answer's data is the link where it is fetched back. (The pen
 * camera's upload address is the caller's; the bio-safety and radiotube photos go to
 * StartEndpoints' "file/oss/object/upload".)
 */
final class CameraPluginEndpoints implements FarmServer.Part {

    @Override
    public void register(FarmServer server) {
        server.on("POST", "api/demo-app/my/upload/fileLink", request -> {
            JSONObject record = new JSONObject();
            byte[] content = null;
            for (FarmServer.Request.Part part : request.parts()) {
                if (part.fileName != null) {
                    record.put("fileName", part.fileName);
                    content = part.content;
                } else {
                    record.put(part.name, part.text());
                }
            }
            if (content == null) {
                throw new IllegalArgumentException("no file in the upload");
            }
            record.put("fileSize", content.length);
            server.store.addFile(record, content);
            return server.url() + "/file/fetch/" + record.getString("id");
        });
    }
}
