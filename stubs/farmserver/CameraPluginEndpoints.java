package farmserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the uploads of the camera
 * plug-ins' own addresses (com/solmetix/camera, com/solmetix/userinforcamera). The fat-pig reserve
 * video goes to "api/demo-app/my/upload/fileLink" as the multipart part "file", the record
 * camera's photo to "file/upload/v4" as "upload_file", the veterinary camera's to
 * "api/vet/fileUpload/uploadToOss" as "file"; each is kept in the table "files" like any upload.
 * The fat-pig answer's data is the link where the file is fetched back, the record camera's a page
 * whose one record is the kept file with that link (url), the veterinary camera's the kept file
 * (id, link, originalName, attachSize). (The pen camera's upload
 * address is the caller's; the bio-safety and radiotube photos go to StartEndpoints'
 * "file/oss/object/upload".)
 */
final class CameraPluginEndpoints implements FarmServer.Part {

    @Override
    public void register(FarmServer server) {
        server.on("POST", "api/demo-app/my/upload/fileLink", request -> kept(server, request).getString("url"));
        server.on("POST", "file/upload/v4", request -> {
            JSONObject file = kept(server, request);
            return new JSONObject().put("total", 1).put("records", new JSONArray().put(file));
        });
        server.on("POST", "api/vet/fileUpload/uploadToOss", request -> {
            JSONObject file = kept(server, request);
            return new JSONObject().put("id", file.getString("id")).put("link", file.getString("url"))
                    .put("originalName", file.getString("fileName")).put("attachSize", file.getInt("fileSize"));
        });
    }

    /** The file of the multipart body, with the body's other fields, kept and given its link. */
    private static JSONObject kept(FarmServer server, FarmServer.Request request) throws Exception {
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
        return record.put("url", server.url() + "/file/fetch/" + record.getString("id"));
    }
}
