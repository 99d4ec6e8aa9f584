package farmserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the farm platform's server stand-in (see FarmServer): the endpoints of the ear-tag
 * records and sow bills (com/solmetix/eartag). Records keep the field names of the app's beans.
 * <p>
 * The farm's own data is put in by whoever runs the platform (the start, a test):
 * "hrUser" (HRUserInfor, by jobNo), "fieldInfo" (FactoryAreaBean/FieldInfoBean, by userNo),
 * the area tree "region" (code, name), "company" (areaId, compName, regionCode), "district"
 * (districtCode, districtName, regionCode), "field" (fieldId, fieldName, areaId, districtCode);
 * "pigBatch" (batchNo, fieldId, batchInfo, fsegmentID, roomType, unitArray, completeTotal,
 * useLimit, startTime, ...), "earCard" (earCardId, batchNo: the numbered cards of a batch),
 * "pig" (earCardID, boarId, fbatchNo, fsegmentID, currentFetus, dayOld, sex, ... and the pig
 * detail fields), "unit" (feedingField, froomType, funit, fpigName, fpigTypeName, fbindType),
 * "sty" (the pens: fstyNO, feedingField, froomType, funit, fnumOfRows, fstyNum), "boarBase"
 * (MeasureSearchItemBean with regionCode, boarUnitType, boarUnit, fnumofrows, fsty),
 * "fieldUnit" (fieldId, ffieldcode, fpigname, fpigtypename, funit), "staff" (fitemid, fitemname,
 * code, fullName, ptype), "dict" (type matefat/transway/handway/abncond, fitemid, fitemname, ifetus,
 * ffatherid; abncond names the mating abnormalities by the codes that the form sends), "semen"
 * (semen, BoarID), "boarChange" (BoarIdInfor), "sowBreed" (SowBreedsBean); "users" (token, jobNo:
 * who is signed in, the writer of the weaning bills they send).
 * <p>
 * What the app sends is kept: "earBind", "boarEval", "mateBill", "childBirth", "weaning",
 * "location" (a pig in a unit or a pen), "tmpSty" (temporary pens), "entry" (legacy ear-tag
 * writes), "batchChange" (transfers into a nursing batch), "files".
 */
final class EartagEndpoints implements FarmServer.Part {

    private FarmStore store;
    private FarmServer server;

    @Override
    public void register(FarmServer server) {
        this.server = server;
        store = server.store;
        common();
        earTags();
        areas();
        boarTests();
        mating();
        farrowing();
        weaning();
        location();
    }

    // ---- the user's post and fields (every home and list screen) ----

    private void common() {
        server.on("GET", "elecEarTagCommon/getHrField", request ->
                array(store.find("hrUser", eq("jobNo", request.query.get("jobNo")))));
        server.on("GET", "elecEarTagCommon/getFieldInfo", request -> {
            JSONObject info = first(store.find("fieldInfo", eq("userNo", request.query.get("userNo"))));
            return info == null ? fail("该账号没有厂区，请联系管理员或场段长") : info;
        });
        server.on("POST", "common/getCWRegInfo", request -> {
            JSONObject area = first(store.find("fieldInfo", eq("userNo", request.json().optString("jobNo"))));
            return area == null ? fail("未获取到场区信息") : copy(area).put("ffieldID", area.optString("fieldId"))
                    .put("ffieldName", area.optString("fieldName")).put("fregionName", area.optString("regionName"))
                    .put("companyName", area.optString("companyName"));
        });
    }

    // ---- ear-tag writing, bound records, unbind and change ----

    private void earTags() {
        // The V2 paths take the same data, entered for new pigs.
        for (String v2 : new String[]{"", "/V2"}) {
            server.on("POST", "earMark/getPigBatchEarCardInfoList" + v2, request -> batchPage(request.json()));
            server.on("GET", "earMark/getEarCardIdListByBatchNo" + v2, request -> {
                JSONObject batch = batch(request.query.get("batchNo"));
                return batch == null ? fail("批次不存在") : withCounts(batch);
            });
            server.on("POST", "earMark/bindEarCard" + v2, request -> bind(request.json()));
            server.on("POST", "earMark/getEarCardBindInfo" + v2, request -> {
                JSONObject query = request.json();
                JSONObject bound = query.has("earCardId") ? earBind("earCardId", query.optString("earCardId"))
                        : earBind("felectronicEarMarkings", query.optString("felectronicEarMarkings"));
                return bound == null ? fail("该耳标未存在绑定关系") : bound;
            });
            server.on("GET", "earMark/getBindElecSearch" + v2, request -> {
                // The bound ear cards of a field whose number contains the key.
                String key = request.query.getOrDefault("key", "");
                String fieldId = request.query.get("fieldId");
                JSONArray cards = new JSONArray();
                for (JSONObject bound : store.list("earBind")) {
                    JSONObject batch = batch(bound.optString("batchNo"));
                    if (bound.optString("earCardId").contains(key)
                            && (fieldId == null || batch == null || fieldId.equals(batch.optString("fieldId")))) {
                        cards.put(bound.optString("earCardId"));
                    }
                }
                return cards;
            });
            server.on("POST", "earMark/unbindEarCard" + v2, request -> {
                JSONObject query = request.json();
                JSONObject bound = first(store.find("earBind", eq("earCardId", query.optString("earCardId"))
                        .and(eq("felectronicEarMarkings", query.optString("felectronicEarMarkings")))));
                if (bound == null) {
                    return fail("解绑失败，未找到绑定关系");
                }
                store.remove("earBind", bound);
                return message("解绑成功");
            });
            server.on("POST", "earMark/updateBindEarCard" + v2, request -> {
                JSONObject query = request.json();
                JSONObject bound = first(store.find("earBind", eq("earCardId", query.optString("earCardId"))
                        .and(eq("felectronicEarMarkings", query.optString("felectronicEarMarkings")))));
                if (bound == null) {
                    return fail("修改失败，未找到绑定关系");
                }
                String tag = query.optString("felectronicEarMarkingsV2");
                String card = query.optString("earCardIdV2");
                for (JSONObject other : store.list("earBind")) {
                    if (other != bound && (tag.equals(other.optString("felectronicEarMarkings"))
                            || card.equals(other.optString("earCardId")))) {
                        return fail("耳标或耳牌号已被绑定");
                    }
                }
                bound.put("felectronicEarMarkings", tag).put("earCardId", card)
                        .put("enterUserNo", query.optString("enterUserNo")).put("elecBindTime", now());
                return message("修改成功");
            });
            server.on("POST", "earMark/getBindEarInfoPageList" + v2, request -> {
                JSONObject query = request.json();
                String from = query.optString("startDate");
                String to = query.optString("endDate");
                List<JSONObject> records = store.find("earBind", eq("batchNo", query.optString("batchNo"))
                        .and(r -> inDays(r.optString("elecBindTime"), from, to)));
                return page(records, query.optInt("page", 1), query.optInt("limit", 10));
            });
        }

        // The legacy ear-tag write: breeds, the entry itself, and the entered records.
        server.on("GET", "elecEarTagCommon/getSowBreeds", request -> array(store.list("sowBreed")));
        // The ear cards that a tag is written to or bound to.
        server.on("GET", "elecEarTagCommon/getEarCardByElecCard", request -> {
            JSONArray rows = new JSONArray();
            for (String table : new String[]{"entry", "earBind"}) {
                for (JSONObject bound : store.find(table, eq("felectronicEarMarkings", request.query.get("elecCardId")))) {
                    rows.put(new JSONObject().put("earCard", bound.optString("earCardId")));
                }
            }
            return new JSONObject().put("total", rows.length()).put("rows", rows);
        });
        server.on("POST", "elecEarTagCommon/informationEntry", request -> {
            JSONObject entry = request.json();
            String tag = entry.optString("felectronicEarMarkings");
            if (!store.find("entry", eq("felectronicEarMarkings", tag)).isEmpty()
                    || earBind("felectronicEarMarkings", tag) != null) {
                return fail("此耳标号已经被绑定过");
            }
            store.add("entry", entry.put("earCardID", entry.optString("earCardId")).put("enterDate", now()));
            return store.list("entry").size();
        });
        server.on("GET", "elecEarTagCommon/getInformationEntry", request -> {
            Map<String, String> q = request.query;
            String from = q.getOrDefault("startDate", "");
            String to = q.getOrDefault("endDate", "");
            List<JSONObject> entries = store.find("entry", r ->
                    (!q.containsKey("enterUserNo") || q.get("enterUserNo").equals(r.optString("enterUserNo")))
                            && r.optString("earCardID", r.optString("earCardId")).contains(q.getOrDefault("earCardId", ""))
                            && inDays(r.optString("enterDate"), from, to));
            JSONObject page = page(entries, parseInt(q.get("page"), 1), parseInt(q.get("limit"), 1000));
            return page.put("llist", page.getJSONArray("list"));
        });
    }

    /** A batch list page of a field, with each batch's head, bound and unbound counts. */
    private Object batchPage(JSONObject query) throws Exception {
        String unitNo = query.optString("unitNo");
        List<JSONObject> batches = new ArrayList<>();
        for (JSONObject batch : store.find("pigBatch", eq("fieldId", query.optString("fieldId")))) {
            if (unitNo.isEmpty() || batch.optString("batchInfo").contains(unitNo)
                    || batch.optString("batchNo").contains(unitNo)) {
                batches.add(withCounts(batch));
            }
        }
        return page(batches, query.optInt("page", 1), query.optInt("limit", 10));
    }

    private JSONObject withCounts(JSONObject batch) throws Exception {
        String batchNo = batch.optString("batchNo");
        List<JSONObject> cards = store.find("earCard", eq("batchNo", batchNo));
        JSONArray unbound = new JSONArray();
        for (JSONObject card : cards) {
            if (earBind("earCardId", card.optString("earCardId")) == null) {
                unbound.put(card.optString("earCardId"));
            }
        }
        JSONObject counted = copy(batch);
        counted.put("completeTotal", batch.has("completeTotal") ? batch.getString("completeTotal") : String.valueOf(cards.size()));
        counted.put("bindTotal", String.valueOf(store.find("earBind", eq("batchNo", batchNo)).size()));
        counted.put("unbindEarCardIdList", unbound);
        return counted;
    }

    /** Binds an ear card to an ear tag; neither may be bound already. */
    private Object bind(JSONObject query) throws Exception {
        String tag = query.optString("felectronicEarMarkings");
        String card = query.optString("earCardId");
        if (tag.isEmpty() || card.isEmpty()) {
            return fail("耳牌号和耳标码不能为空");
        }
        if (earBind("felectronicEarMarkings", tag) != null) {
            return fail("此耳标号已经被绑定过");
        }
        if (earBind("earCardId", card) != null) {
            return fail("此耳牌号已经被绑定过");
        }
        JSONObject batch = batch(query.optString("batchNo"));
        if (batch == null) {
            return fail("批次不存在");
        }
        store.add("earBind", new JSONObject().put("earCardId", card).put("felectronicEarMarkings", tag)
                .put("batchNo", batch.optString("batchNo")).put("enterUserNo", query.optString("enterUserNo"))
                .put("elecBindTime", now()));
        batch.put("modifyTime", now());
        return message("绑定成功");
    }

    // ---- region, company or district, field (the area selector) ----

    private void areas() {
        server.on("POST", "earMark/getCwRegion", request -> array(store.list("region")));
        server.on("POST", "earMark/getCwComp", request ->
                array(store.find("company", in("regionCode", request.json().optJSONArray("regionCodes")))));
        server.on("POST", "elecEarTagCommon/getDistrict", request ->
                array(store.find("district", in("regionCode", request.json().optJSONArray("regionCodes")))));
        server.on("POST", "earMark/getFields", request ->
                array(store.find("field", in("areaId", request.json().optJSONArray("areaIds")))));
        server.on("POST", "elecEarTagCommon/getFieldsByDist", request ->
                array(store.find("field", in("districtCode", request.json().optJSONArray("districtCodes")))));
        server.on("GET", "elecEarTagCommon/getFieldInfoForBoarEvaluate", request ->
                array(store.find("field", eq("areaId", request.query.get("companyCode")))));
    }

    // ---- breeding-boar performance tests ----

    private void boarTests() {
        String base = "boarEvaluate/";
        // The boars of a field (or of a region) whose ear card contains the key, or of that boar id
        // (the search popup's start and end buttons look the picked boar up by its id).
        server.on("GET", base + "getBoarBaseInfo", request -> {
            String key = request.query.getOrDefault("earCard", "");
            String field = request.query.get("fieldId");
            return array(store.find("boarBase", r -> (r.optString("earCard").contains(key) || key.equals(r.optString("boarId")))
                    && (field == null || field.equals(r.optString("fieldId")) || field.equals(r.optString("regionCode")))));
        });
        // exist is true while the boar has no test of that kind yet (1 start test, 2 end test).
        server.on("GET", base + "existsBill", request -> {
            JSONObject eval = first(store.find("boarEval", eq("earCard", request.query.get("earCard"))));
            String dateKey = "2".equals(request.query.get("billType")) ? "endEvalDate" : "inEvalDate";
            boolean free = eval == null || eval.optString(dateKey).isEmpty();
            return new JSONObject().put("exist", free).put("isExist", free);
        });
        server.on("POST", base + "getBoarEarCardInfoList", request -> {
            JSONObject query = request.json();
            // The list sends dataType 0 while its start-test tab is selected, 1 for the end tests.
            boolean start = query.optInt("dataType") == 0;
            String check = query.optString("checkType", "2");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject eval : store.list("boarEval")) {
                String date = eval.optString(start ? "inEvalDate" : "endEvalDate");
                String verified = eval.optString(start ? "inEvalCheck" : "endEvalCheck", "0");
                JSONObject boar = first(store.find("boarBase", eq("boarId", eval.optString("boarId"))));
                String field = query.optString("fieldId");
                boolean inField = field.isEmpty() || field.equals(eval.optString("fieldId"))
                        || (boar != null && field.equals(boar.optString("regionCode")));
                if (!date.isEmpty() && inField && eval.optString("earCard").contains(query.optString("earCard"))
                        && inDays(date, query.optString("startDate"), query.optString("endDate"))
                        && ("2".equals(check) || check.equals(verified))) {
                    rows.add(new JSONObject().put("boarID", eval.optString("boarId")).put("earCard", eval.optString("earCard"))
                            .put("evalDate", date).put("inEvalWeight", eval.optString("inEvalWeight"))
                            .put("endEvalWeight", eval.optString("endEvalWeight"))
                            .put("inEvalCheck", eval.optString("inEvalCheck", "0")).put("endEvalCheck", eval.optString("endEvalCheck", "0")));
                }
            }
            return page(rows, parseInt(request.query.get("page"), 1), parseInt(request.query.get("limit"), 10));
        });
        server.on("GET", base + "getInEndEvalData", request -> {
            String boarId = request.query.get("boarId");
            JSONObject eval = first(store.find("boarEval", eq("boarId", boarId)));
            JSONObject boar = first(store.find("boarBase", eq("boarId", boarId)));
            if (eval == null && boar == null) {
                return fail("未查询到测定数据");
            }
            JSONObject detail = boar == null ? new JSONObject() : copy(boar);
            if (eval != null) {
                for (String key : keys(eval)) {
                    detail.put(key, eval.get(key));
                }
            }
            return detail;
        });
        for (String kind : new String[]{"In", "End"}) {
            server.on("POST", base + "add" + kind + "EvalData", request -> saveEval(request.json(), false));
            server.on("POST", base + "upd" + kind + "EvalData", request -> saveEval(request.json(), true));
        }
        server.on("GET", base + "getBoarUnitSty", request -> {
            String fieldId = request.query.get("fieldId");
            JSONObject boar = first(store.find("boarBase", eq("boarId", request.query.get("boarId"))));
            JSONObject sty = new JSONObject();
            if (boar != null && boar.has("fnumofrows")) {
                sty.put("fnumofrows", boar.optInt("fnumofrows")).put("fsty", boar.optInt("fsty"));
            }
            return new JSONObject().put("boarId", request.query.get("boarId")).put("fieldId", fieldId)
                    .put("boarUnitType", boar == null ? "" : boar.optString("boarUnitType"))
                    .put("boarUnit", boar == null ? "" : boar.optString("boarUnit"))
                    .put("boarUnitSty", sty).put("fieldUnits", array(store.find("fieldUnit", eq("fieldId", fieldId))));
        });
        server.on("GET", base + "getFieldUnitSty", request -> first(store.find("fieldUnit",
                eq("fieldId", request.query.get("fieldId")).and(eq("funit", request.query.get("funit"))))));
        // Pictures of the back-fat scans: kept with the other files, answered with their address.
        server.on("POST", "my/upload/file", request -> {
            try {
                return server.keepUpload(request).getString("url");
            } catch (IllegalArgumentException noFile) {
                return fail("没有上传文件");
            }
        });
    }

    /** Adds or updates a boar's test record; a start test needs the boar not tested yet. */
    private Object saveEval(JSONObject fields, boolean update) throws Exception {
        String boarId = fields.optString("boarId");
        JSONObject eval = first(store.find("boarEval", eq("boarId", boarId)));
        if (update && eval == null) {
            return fail("测定记录不存在");
        }
        if (eval == null) {
            JSONObject boar = first(store.find("boarBase", eq("boarId", boarId)));
            eval = store.add("boarEval", boar == null ? new JSONObject() : copy(boar));
            eval.remove("id");
        }
        for (String key : keys(fields)) {
            eval.put(key, fields.get(key));
        }
        return new JSONObject().put("result", true).put("earCard", eval.optString("earCard")).put("boarId", boarId);
    }

    // ---- mating bills ----

    private void mating() {
        server.on("GET", "matingBill/getBatch", request -> {
            Map<String, String> q = request.query;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject batch : batches(q.get("fieldId"), "13909", q.get("batchNo"), q.get("startDate"), q.get("endDate"))) {
                rows.add(copy(batch).put("batchInfoNew", batch.optString("batchInfo"))
                        .put("count", store.find("mateBill", eq("fbatchno", batch.optString("batchNo"))).size())
                        .put("crtTime", batch.optString("startTime")));
            }
            return page(rows, parseInt(q.get("page"), 1), parseInt(q.get("limit"), 10));
        });
        server.on("GET", "matingBill/getFilterBatch", request -> {
            Map<String, String> q = request.query;
            return page(batches(q.get("fieldId"), "13909", q.get("batchNo"), q.get("startDate"), q.get("endDate")), 1, 1000);
        });
        server.on("GET", "matingBill/getBatchInfo", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject batch : batches(request.query.get("ffieldID"), null, null, null, null)) {
                if (!"13910".equals(batch.optString("fsegmentID"))) {
                    continue;
                }
                rows.put(copy(batch).put("fbatchno", batch.optString("batchNo"))
                        .put("writedate", batch.optString("startTime")).put("itemTitle", batch.optString("batchInfo")));
            }
            return rows;
        });
        // Whether a batch may take more pigs: a batch with useLimit holds that many.
        server.on("GET", "location/getBatchOrgNew", request -> {
            JSONObject batch = batch(request.query.get("batchNo"));
            if (batch == null) {
                return fail("批次不存在");
            }
            int used = store.find("pig", eq("fbatchNo", batch.optString("batchNo"))).size();
            boolean canSave = !batch.has("useLimit") || used < batch.optInt("useLimit");
            return new JSONObject().put("canSave", canSave).put("batchNo", batch.optString("batchNo"));
        });
        server.on("GET", "mate/getRoomFunit", request -> {
            JSONObject batch = batch(request.query.get("fbatchNo"));
            JSONArray units = new JSONArray();
            JSONArray names = batch == null ? new JSONArray() : batch.optJSONArray("unitArray");
            for (int i = 0; names != null && i < names.length(); i++) {
                units.put(new JSONObject().put("fbatchNo", batch.optString("batchNo")).put("froomType", batch.optString("roomType"))
                        .put("funit", names.optString(i)).put("order", i));
            }
            return units;
        });
        server.on("GET", "mate/mateDetail", request -> {
            Map<String, String> q = request.query;
            List<JSONObject> pens = pens(q.get("feedingField"), q.get("froomType"), q.get("funit"));
            int mated = 0;
            int bound = 0;
            for (JSONObject pen : pens) {
                JSONObject bill = mateBill(pen.optString("earCard"));
                if (!pen.optString("earCard").isEmpty()) {
                    bound++;
                }
                if (bill != null) {
                    mated++;
                    pen.put("mateNo", bill.optString("mateno")).put("verifyStatus", bill.optString("verifyStatus", "0"));
                }
                pen.put("boarID", pen.optString("boarId"));
            }
            return new JSONObject().put("bindNum", bound).put("mateNum", mated).put("noMateNum", bound - mated)
                    .put("styUnitDetails", new JSONArray(pens));
        });
        server.on("GET", "mate/matefat", request -> array(store.find("dict", eq("type", "matefat"))));
        server.on("GET", "mate/transway", request -> array(store.find("dict", eq("type", "transway"))));
        server.on("GET", "mate/handway", request -> array(store.find("dict", eq("type", "handway")
                .and(r -> !request.query.containsKey("ffatherid") || request.query.get("ffatherid").isEmpty()
                        || request.query.get("ffatherid").equals(r.optString("ffatherid"))))));
        for (String people : new String[]{"mate/matepeops", "mate/getMateUserFromHr", "mate/oestrus"}) {
            server.on("POST", people, request -> {
                String type = request.json().optString("ptype");
                return array(store.find("staff", r -> type.isEmpty() || type.equals(r.optString("ptype"))));
            });
        }
        // Non-productive days: from the sow's last weaning (or entry) to the mating date.
        server.on("GET", "mate/getNotProdDays", request -> {
            JSONObject pig = pig("boarId", request.query.get("boarid"));
            if (pig == null) {
                return fail("未查询到猪只");
            }
            String since = pig.optString("weanDate", pig.optString("entryDate"));
            long days = since.isEmpty() ? 0 : daysBetween(since, request.query.getOrDefault("date", now()));
            return new JSONObject().put("NonProDay", days).put("Fetus", pig.optInt("currentFetus"))
                    .put("Emotion", pig.optInt("emotion")).put("MateSpace", days).put("Oestrus", pig.optInt("oestrus"));
        });
        server.on("GET", "mate/getMateBoarCurFetus", request -> {
            JSONObject pig = pig("boarId", request.query.get("boarId"));
            return new JSONObject().put("Fetus", pig == null ? 0 : pig.optInt("currentFetus"));
        });
        server.on("GET", "mate/validateSemenExist", request -> {
            JSONObject semen = first(store.find("semen", eq("semen", request.query.get("semen"))));
            return semen == null ? fail("精液编码不存在") : "{BoarID=" + semen.optString("BoarID") + ", semen=" + semen.optString("semen") + "}";
        });
        server.on("GET", "mate/getHbRelBatchNo", request -> {
            JSONObject batch = batch(request.query.get("hbBatchNo"));
            return batch == null || !batch.has("waitMateBatch") ? null
                    : new JSONObject().put("fwaitMateBatch", batch.optString("waitMateBatch")).put("batchInfo", batch.optString("waitMateBatchInfo"));
        });
        server.on("POST", "mate/insertMateBillV2", request -> {
            JSONObject bill = request.json();
            String earCard = bill.optString("earcard");
            JSONObject same = first(store.find("mateBill", eq("uniqueSeri", bill.optString("uniqueSeri"))));
            if (same != null) {
                return new JSONObject().put("mateno", same.optString("mateno")).put("result", true);
            }
            if (mateBill(earCard) != null) {
                return fail("该猪只已有配种单据");
            }
            String mateNo = "MB" + System.nanoTime();
            store.add("mateBill", bill.put("mateno", mateNo).put("verifyStatus", "0").put("writedate", now()));
            return new JSONObject().put("mateno", mateNo).put("pregnno", "").put("result", true);
        });
        FarmServer.Handler updateMateBill = request -> {
            JSONObject fields = request.json();
            JSONObject bill = first(store.find("mateBill", eq("mateno", fields.optString("mateno"))));
            if (bill == null) {
                return fail("单据不存在");
            }
            merge(bill, fields);
            return true;
        };
        server.on("POST", "mate/updateMateBillV2", updateMateBill);
        server.on("POST", "mate/updatePartialMateBill", updateMateBill);
        // A bill answers its people and kinds by name too (their ids in fitemid, confirmrutfitemid),
        // and its dates to the minute, as the form shows them.
        server.on("GET", "mate/getInformationEcho", request -> {
            JSONObject bill = first(store.find("mateBill", eq("mateno", request.query.get("mateNo"))));
            return bill == null ? fail("单据不存在") : copy(bill)
                    .put("fitemid", bill.optString("matepeople")).put("matepeople", name(null, bill.optString("matepeople")))
                    .put("confirmrutfitemid", bill.optString("confirmrutpeople"))
                    .put("confirmrutpeople", name(null, bill.optString("confirmrutpeople")))
                    .put("matewaydesc", name("transway", bill.optString("mateway")))
                    .put("matemethoddesc", name("handway", bill.optString("matemethod")))
                    .put("fatnessdesc", name("matefat", bill.optString("fatness")))
                    .put("fabncondInfo", name("abncond", bill.optString("fabncond")))
                    .put("dateofmate", minutes(bill.optString("dateofmate"))).put("brithdate", minutes(bill.optString("brithdate")));
        });
        server.on("GET", "mate/del", request -> {
            JSONObject bill = first(store.find("mateBill", eq("mateno", request.query.get("fbill"))));
            if (bill == null) {
                return fail("单据不存在");
            }
            if ("1".equals(bill.optString("verifyStatus"))) {
                return fail("单据已审核，不可作废");
            }
            store.remove("mateBill", bill);
            // The app reads the answer "true" as voided.
            return true;
        });
    }

    private JSONObject mateBill(String earCard) {
        return earCard == null || earCard.isEmpty() ? null : first(store.find("mateBill", eq("earcard", earCard)));
    }

    /** The name of a staff member (no type) or of a dictionary entry of the type, by its id; "" if none. */
    private String name(String type, String id) {
        JSONObject item = first(store.find(type == null ? "staff" : "dict",
                eq("fitemid", id).and(r -> type == null || type.equals(r.optString("type")))));
        return item == null ? "" : item.optString("fitemname");
    }

    /** A "yyyy-MM-dd HH:mm:ss" time to the minute. */
    private static String minutes(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    // ---- farrowing bills ----

    private void farrowing() {
        server.on("POST", "childbirth/getChildBirthList", request -> {
            JSONObject query = request.json();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject batch : batches(query.optString("fieldId"), "13910", query.optString("batchInfo"),
                    query.optString("startDate"), query.optString("endDate"))) {
                JSONArray units = batch.optJSONArray("unitArray");
                for (int i = 0; units != null && i < units.length(); i++) {
                    rows.add(copy(batch).put("unit", units.optString(i))
                            .put("liveStock", store.find("location", eq("fbatchNo", batch.optString("batchNo"))
                                    .and(eq("funit", units.optString(i)))).size())
                            .put("completeTotal", batch.optInt("completeTotal")));
                }
            }
            return page(rows, parseInt(request.query.get("page"), 1), parseInt(request.query.get("limit"), 10));
        });
        server.on("GET", "childbirth/getBatchBirchCnt", request -> new JSONObject()
                .put("cnt", store.find("childBirth", eq("foutbatch", request.query.get("batchNo"))).size())
                .put("FOutBatch", request.query.get("batchNo")));
        server.on("POST", "childbirth/midwife", request -> array(store.find("staff", eq("ptype", "midwife"))));
        server.on("GET", "childbirth/getChildBirthInfo", request -> {
            JSONObject batch = batch(request.query.get("realteBatch"));
            return batch == null ? null : new JSONObject().put("FBatchno", batch.optString("batchNo"))
                    .put("batchinfoSimple", batch.optString("batchInfo"));
        });
        server.on("GET", "ocr/childInfo", request -> {
            JSONObject pig = pig("boarId", request.query.get("boarid"));
            JSONObject bill = pig == null ? null : mateBill(pig.optString("earCardID"));
            if (bill == null) {
                return null;
            }
            long days = daysBetween(bill.optString("dateofmate"), request.query.getOrDefault("fdate", now()));
            return new JSONObject().put("fmateno", bill.optString("mateno")).put("fmatedate", bill.optString("dateofmate"))
                    .put("fearcard", pig.optString("earCardID")).put("ffetus", pig.optString("currentFetus"))
                    .put("childbatch", request.query.get("batchno")).put("childDay", String.valueOf(days));
        });
        server.on("POST", "childbirth/insertChildBirth", request -> {
            JSONObject bill = request.json();
            if (!store.find("childBirth", eq("earcard", bill.optString("earcard"))
                    .and(eq("foutbatch", bill.optString("foutbatch")))).isEmpty()) {
                return fail("该母猪已有分娩单据");
            }
            String no = "CB" + System.nanoTime();
            store.add("childBirth", bill.put("childbirthno", no).put("verifyStatus", "0"));
            return new JSONObject().put("result", true).put("childbirthno", no);
        });
        server.on("POST", "childbirth/updateChildBirthApp", request -> {
            JSONObject fields = request.json();
            JSONObject bill = first(store.find("childBirth", eq("childbirthno", fields.optString("childbirthno"))));
            if (bill == null) {
                return fail("单据不存在");
            }
            merge(bill, fields);
            return new JSONObject().put("result", true).put("childbirthno", bill.optString("childbirthno"));
        });
        server.on("GET", "childbirth/getChildBirthDetail", request -> {
            JSONObject bill = first(store.find("childBirth", eq("childbirthno", request.query.get("childbirthno"))));
            return bill == null ? fail("单据不存在") : bill;
        });
        // Moves sows into a nursing batch: each goes there unless the batch is full.
        server.on("POST", "childbirth/changeBatchV2", request -> {
            JSONObject body = request.json();
            JSONArray errors = new JSONArray();
            JSONArray pigs = body.optJSONArray("batchInfoDtoList");
            for (int i = 0; pigs != null && i < pigs.length(); i++) {
                JSONObject item = pigs.getJSONObject(i);
                JSONObject batch = batch(item.optString("inBatch", body.optString("inBatch")));
                JSONObject pig = pig("earCardID", item.optString("earCard"));
                if (batch == null || pig == null) {
                    errors.put(copy(item).put("resultMsg", batch == null ? "批次不存在" : "猪只不存在"));
                    continue;
                }
                pig.put("fbatchNo", batch.optString("batchNo")).put("fsegmentID", batch.optString("fsegmentID"));
                store.add("batchChange", copy(item).put("weight", body.optString("weight")).put("changeDate", now()));
            }
            return new JSONObject().put("result", errors.length() == 0).put("errorList", errors)
                    .put("msg", errors.length() == 0 ? "转群成功" : "部分猪只转群失败");
        });
    }

    // ---- weaning bills ----

    private void weaning() {
        server.on("POST", "weaning/getWeaningBatchList", request -> {
            JSONObject query = request.json();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject batch : batches(query.optString("fieldId"), "13910", query.optString("batchInfo"),
                    query.optString("startDate"), query.optString("endDate"))) {
                rows.add(copy(batch).put("completeTotal", batch.optInt("completeTotal"))
                        .put("exceptionTotal", store.find("weaning", eq("finbatch", batch.optString("batchNo"))).size()));
            }
            return page(rows, parseInt(request.query.get("page"), 1), parseInt(request.query.get("limit"), 10));
        });
        server.on("GET", "weaning/getWeaningEarCardList", request -> {
            Map<String, String> q = request.query;
            JSONArray rows = new JSONArray();
            for (JSONObject bill : store.find("weaning", eq("finbatch", q.get("batchNo")))) {
                if (bill.optString("earcard").contains(q.getOrDefault("earCard", ""))
                        && inDays(bill.optString("aablactdate"), q.getOrDefault("startDate", ""), q.getOrDefault("endDate", ""))) {
                    rows.put(new JSONObject().put("BoarID", bill.optString("boarid")).put("AablactDate", bill.optString("aablactdate"))
                            .put("CurrentFetus", bill.optString("currentfetus")).put("EarCard", bill.optString("earcard"))
                            .put("AablactNo", bill.optString("aablactno")).put("verifyStatus", bill.optString("verifyStatus", "0")));
                }
            }
            return rows;
        });
        // The nursing sows of a batch (or field) whose ear card contains the text, with their
        // last farrowing: "近40天内没有分娩" is the app's rule on BirthDate.
        server.on("GET", "weaning/getEarCardInfoList", request -> {
            String key = request.query.getOrDefault("earCard", "");
            String where = request.query.get("fieldId");
            JSONArray rows = new JSONArray();
            for (JSONObject pig : store.list("pig")) {
                if (!pig.optString("earCardID").contains(key) || (where != null && !where.isEmpty()
                        && !where.equals(pig.optString("fbatchNo")) && !where.equals(pig.optString("fieldId")))) {
                    continue;
                }
                JSONObject birth = null;
                for (JSONObject bill : store.find("childBirth", eq("earcard", pig.optString("earCardID")))) {
                    birth = bill;
                }
                rows.put(new JSONObject().put("BoarID", pig.optString("boarId")).put("EarCardID", pig.optString("earCardID"))
                        .put("CurrentFetus", pig.optInt("currentFetus")).put("CurrentState", pig.optString("fbatchNo"))
                        .put("MateNo", birth == null ? "" : birth.optString("mateno"))
                        .put("ChildBirthNo", birth == null ? "" : birth.optString("childbirthno"))
                        .put("BirthDate", birth == null ? pig.optString("birthDate") : birth.optString("birthdate")));
            }
            return rows;
        });
        // A saved weaning bill answers result "200", as the app reads it.
        server.on("POST", "weaning/insertWeaningDetail", request -> {
            JSONObject bill = request.json();
            JSONObject same = first(store.find("weaning", eq("uniqueSeri", bill.optString("uniqueSeri"))));
            if (same != null) {
                return new JSONObject().put("aablactno", same.optString("aablactno")).put("result", "200");
            }
            if (!store.find("weaning", eq("earcard", bill.optString("earcard"))
                    .and(eq("childBirthNo", bill.optString("childBirthNo")))).isEmpty()) {
                return fail("该母猪已有断奶单据");
            }
            String no = "WB" + System.nanoTime();
            // The platform records the writer: the signed-in user's job number (the form sends the name).
            store.add("weaning", bill.put("aablactno", no).put("verifyStatus", "0").put("writepeople", signedIn(store, request).optString("jobNo")));
            JSONObject pig = pig("earCardID", bill.optString("earcard"));
            if (pig != null) {
                pig.put("weanDate", bill.optString("aablactdate"));
            }
            return new JSONObject().put("aablactno", no).put("result", "200");
        });
        server.on("GET", "weaning/getWeaningDetail", request -> {
            JSONObject bill = first(store.find("weaning", eq("aablactno", request.query.get("ablactNo"))));
            return bill == null ? fail("单据不存在") : copy(bill).put("aalabavgweight", averageWeight(bill));
        });
        server.on("POST", "weaning/updateWeaningDetail", request -> {
            JSONObject fields = request.json();
            JSONObject bill = first(store.find("weaning", eq("aablactno", fields.optString("aablactno"))));
            if (bill == null) {
                return fail("单据不存在");
            }
            merge(bill, fields);
            return new JSONObject().put("aablactno", bill.optString("aablactno")).put("result", "200");
        });
        server.on("GET", "weaning/del", request -> {
            JSONObject bill = first(store.find("weaning", eq("aablactno", request.query.get("fbill"))));
            if (bill == null) {
                return fail("单据不存在");
            }
            if ("1".equals(bill.optString("verifyStatus"))) {
                return fail("单据已审核，不可作废");
            }
            store.remove("weaning", bill);
            return true;
        });
    }

    /**
     * The piglets' average weight of a weaning bill: its total weight (aalabweight, the average
     * times the count as the entry computed it) over its count, to the average's two decimals.
     */
    private static String averageWeight(JSONObject bill) {
        int count = parseInt(bill.optString("ablactationcount"), 0);
        return count == 0 ? "0" : new BigDecimal(bill.optString("aalabweight"))
                .divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- precise location: units, pens, temporary pens, pigs ----

    private void location() {
        server.on("POST", "location/getPageUnit", request -> {
            JSONObject query = request.json();
            List<JSONObject> units = new ArrayList<>();
            for (JSONObject unit : store.find("unit", eq("feedingField", query.optString("ffieldId")))) {
                if ((query.optString("froomType").isEmpty() || query.optString("froomType").equals(unit.optString("froomType")))
                        && unit.optString("funit").contains(query.optString("funit"))) {
                    units.add(withPenCounts(unit));
                }
            }
            return page(units, query.optInt("page", 1), parseInt(query.optString("limit"), 20));
        });
        // The unit that holds a pig, found by its ear card (the search popup sends it with type "1").
        server.on("POST", "location/earCardSearch", request -> {
            String earCard = request.json().optString("searchKey");
            JSONObject at = first(store.find("location", eq("earCard", earCard)));
            if (at == null) {
                return fail("未查询到该猪只的定位信息");
            }
            JSONObject unit = first(store.find("unit", eq("feedingField", at.optString("feedingField"))
                    .and(eq("froomType", at.optString("froomType"))).and(eq("funit", at.optString("funit")))));
            return unit == null ? fail("未查询到单元") : withPenCounts(unit).put("earCard", earCard);
        });
        for (String search : new String[]{"location/getBindElecSearch", "common/getBindElecSearch"}) {
            server.on("GET", search, request -> pigSearch(request.query));
        }
        server.on("GET", "location/getStyUnitDetail", request -> unitDetail(request.query));
        server.on("POST", "location/checkEarCard", request -> checkEarCard(request.json()));
        server.on("POST", "location/bindPig", request -> {
            JSONObject body = request.json();
            placePig(body);
            return message("上猪成功");
        });
        server.on("POST", "location/bindPigWithTmpSty", request -> {
            JSONObject body = request.json();
            placePig(body);
            return message("上猪成功");
        });
        server.on("GET", "location/delUnitStyRel", request -> {
            List<JSONObject> at = store.find("location", eq("earCard", request.query.get("earCard")));
            at.forEach(r -> store.remove("location", r));
            return at.isEmpty() ? fail("该猪只不在栏位中") : message("赶出成功");
        });
        server.on("POST", "location/clearPartStyUnit", request -> {
            JSONArray pens = request.json().optJSONArray("fstyNOs");
            store.find("location", in("fstyNO", pens)).forEach(r -> store.remove("location", r));
            return message("清空成功");
        });
        server.on("GET", "location/clearAllStyUnit", request -> {
            Map<String, String> q = request.query;
            store.find("location", eq("feedingField", q.get("feedingField")).and(eq("froomType", q.get("froomType")))
                    .and(eq("funit", q.get("funit")))).forEach(r -> store.remove("location", r));
            return message("单元已清空");
        });
        server.on("POST", "location/batchDelStyUnit", request -> {
            store.find("location", in("earCard", request.json().optJSONArray("earCards"))).forEach(r -> store.remove("location", r));
            return message("赶出成功");
        });
        server.on("POST", "location/boarPreDayold", request -> {
            JSONArray cards = new JSONArray(request.text());
            JSONArray rows = new JSONArray();
            for (int i = 0; i < cards.length(); i++) {
                JSONObject pig = pig("earCardID", cards.optString(i));
                JSONObject bill = mateBill(cards.optString(i));
                long days = bill == null ? 0 : daysBetween(bill.optString("dateofmate"), now());
                rows.put(new JSONObject().put("earCard", cards.optString(i)).put("preDayOld", days)
                        .put("boarId", pig == null ? "" : pig.optString("boarId")));
            }
            return rows;
        });
        server.on("GET", "location/boarChgInfo", request -> array(store.find("boarChange", eq("boarId", request.query.get("boarId")))));
        server.on("GET", "location/pigDetail", request -> {
            JSONObject pig = pig("earCardID", request.query.get("earCard"));
            if (pig == null) {
                return fail("未查询到猪只");
            }
            // The pig's parity and age under the bean's names, with its bills: the mating bill, the
            // litter of its last farrowing bill ("0" before the first) and its last weaning, with
            // the days since.
            JSONObject detail = copy(pig).put("currentfetus", pig.optInt("currentFetus")).put("fdayOld", pig.optString("dayOld"));
            JSONObject bill = mateBill(pig.optString("earCardID"));
            if (bill != null) {
                detail.put("dateofmate", bill.optString("dateofmate")).put("brithdate", bill.optString("brithdate"))
                        .put("matepeople", name(null, bill.optString("matepeople"))).put("matecolumn", bill.optString("matecolumn"))
                        .put("firstmateboar", bill.optString("firstmateboar")).put("fatness", name("matefat", bill.optString("fatness")))
                        .put("sececdmateboar", bill.optString("sececdmateboar")).put("thirdmateboar", bill.optString("thirdmateboar"));
            }
            JSONObject birth = last(store.find("childBirth", eq("earcard", pig.optString("earCardID"))));
            for (String count : new String[]{"childcount", "healthchild", "weakchild", "whitedie", "deformitychild", "blackdie",
                    "mummychild", "birthnestweight"}) {
                detail.put(count, birth == null ? "0" : birth.optString(count, "0"));
            }
            JSONObject wean = last(store.find("weaning", eq("earcard", pig.optString("earCardID"))));
            if (wean != null) {
                for (String key : new String[]{"aablactionweight", "ablactationcount", "aalabweight", "mammaldays"}) {
                    detail.put(key, wean.optString(key));
                }
                JSONObject out = batch(wean.optString("foutbatch"));
                detail.put("ablDays", String.valueOf(daysBetween(wean.optString("aablactdate"), now())))
                        .put("batchOutAFSU", out == null ? "" : out.optString("batchInfo"));
            }
            JSONObject batch = batch(pig.optString("fbatchNo"));
            return detail.put("batchAFSU", batch == null ? "" : batch.optString("batchInfo"));
        });
        // Temporary pens of a nursing unit (on the rangeland host).
        server.on("POST", "myFieldUnitTmpSty/add", request -> {
            JSONObject pen = request.json();
            pen.put("fid", (int) (System.nanoTime() % 1_000_000_000L)).put("earcard", "");
            return store.add("tmpSty", pen);
        });
        server.on("POST", "myFieldUnitTmpSty/del", request -> {
            JSONObject pen = first(store.find("tmpSty", eq("fid", request.json().optString("fid"))));
            if (pen == null) {
                return fail("简易栏位不存在");
            }
            store.remove("tmpSty", pen);
            store.find("location", eq("fid", pen.optString("fid"))).forEach(r -> store.remove("location", r));
            return message("删除成功");
        });
        server.on("POST", "myFieldUnitTmpSty/styBindEarCard", request -> {
            JSONObject body = request.json();
            JSONObject pen = first(store.find("tmpSty", eq("fid", body.optString("fid"))));
            if (pen == null) {
                return fail("简易栏位不存在");
            }
            pen.put("earcard", body.optString("earcard"));
            store.find("location", eq("fid", pen.optString("fid"))).forEach(r -> store.remove("location", r));
            return pen;
        });
        server.on("POST", "myFieldUnitTmpSty/getPageList", request -> {
            JSONObject query = request.json();
            List<JSONObject> pens = store.find("tmpSty", r -> query.optString("earcard").isEmpty()
                    || query.optString("earcard").equals(r.optString("earcard")));
            return page(pens, query.optInt("page", 1), query.optInt("limit", 1000));
        });
    }

    /** A unit with its pen counts: pens, pens with a pig, empty pens. */
    private JSONObject withPenCounts(JSONObject unit) throws Exception {
        List<JSONObject> pens = pens(unit.optString("feedingField"), unit.optString("froomType"), unit.optString("funit"));
        int full = 0;
        for (JSONObject pen : pens) {
            full += pen.optString("earCard").isEmpty() ? 0 : 1;
        }
        return copy(unit).put("ffieldCode", unit.optString("feedingField")).put("styNum", pens.size())
                .put("styPigNum", full).put("blankStyNum", pens.size() - full);
    }

    /**
     * The pens of a unit in row and number order, each with the pig in it (earCard, fbatchNo,
     * boarId, fsegmentID, dayOld ...) and its bills; temporary pens come as row "99".
     */
    private List<JSONObject> pens(String field, String roomType, String unit) throws Exception {
        List<JSONObject> pens = new ArrayList<>();
        for (JSONObject sty : store.find("sty", eq("feedingField", field).and(eq("froomType", roomType)).and(eq("funit", unit)))) {
            JSONObject pen = copy(sty).put("fid", 0).put("earCard", "");
            JSONObject at = first(store.find("location", eq("fstyNO", sty.optString("fstyNO"))));
            pens.add(at == null ? pen : occupied(pen, at.optString("earCard")));
        }
        for (JSONObject tmp : store.find("tmpSty", eq("ffieldcode", field).and(eq("funit", unit)))) {
            JSONObject pen = new JSONObject().put("fid", tmp.optInt("fid")).put("fnumOfRows", "99")
                    .put("fstyNum", "").put("fstyNumTem", tmp.optString("fstyno_2", tmp.optString("fstynum")))
                    .put("fstyNO", "TMP" + tmp.optString("fid")).put("earCard", "");
            pens.add(tmp.optString("earcard").isEmpty() ? pen : occupied(pen, tmp.optString("earcard")));
        }
        pens.sort(Comparator.comparingInt((JSONObject p) -> parseInt(p.optString("fnumOfRows"), 0))
                .thenComparingInt(p -> parseInt(p.optString("fstyNum"), 0)));
        return pens;
    }

    private JSONObject occupied(JSONObject pen, String earCard) throws Exception {
        JSONObject pig = pig("earCardID", earCard);
        pen.put("earCard", earCard);
        if (pig != null) {
            pen.put("fbatchNo", pig.optString("fbatchNo")).put("boarId", pig.optString("boarId"))
                    .put("fsegmentID", pig.optString("fsegmentID")).put("dayOld", pig.optInt("dayOld"))
                    .put("feedDayOld", pig.optInt("feedDayOld"));
        }
        JSONObject mate = mateBill(earCard);
        if (mate != null) {
            pen.put("mateNo", mate.optString("mateno"));
        }
        for (JSONObject birth : store.find("childBirth", eq("earcard", earCard))) {
            pen.put("childBirthNo", birth.optString("childbirthno")).put("childBirthCheck", birth.optInt("fcheck"));
        }
        for (JSONObject wean : store.find("weaning", eq("earcard", earCard))) {
            pen.put("weanNo", wean.optString("aablactno"));
        }
        return pen;
    }

    private Object unitDetail(Map<String, String> q) throws Exception {
        List<JSONObject> pens = pens(q.get("feedingField"), q.get("froomType"), q.get("funit"));
        if (pens.isEmpty()) {
            // A unit located as a whole: its pigs without pens.
            for (JSONObject at : store.find("location", eq("feedingField", q.get("feedingField"))
                    .and(eq("froomType", q.get("froomType"))).and(eq("funit", q.get("funit"))))) {
                pens.add(occupied(new JSONObject().put("fstyNO", "").put("fnumOfRows", "").put("fstyNum", ""), at.optString("earCard")));
            }
        }
        int full = 0;
        for (JSONObject pen : pens) {
            full += pen.optString("earCard").isEmpty() ? 0 : 1;
        }
        JSONObject counts = new JSONObject().put("styNum", pens.size()).put("styPigNum", full)
                .put("blankStyNum", pens.size() - full).put("noCheckUp", 0).put("checkUp", 0);
        return new JSONObject().put("styPigNumVO", counts).put("styUnitDetails", new JSONArray(pens));
    }

    /**
     * Pigs by ear card (type "0", the key within the card number) or by ear tag (type "1"),
     * within a field, batch or stage when given.
     */
    private JSONArray pigSearch(Map<String, String> q) throws Exception {
        String key = q.getOrDefault("key", "");
        String type = q.getOrDefault("type", "0");
        String field = q.getOrDefault("fieldId", "");
        String batchNo = q.getOrDefault("fbatchNO", "");
        String segment = q.getOrDefault("fsegmentId", "");
        JSONArray found = new JSONArray();
        String tagged = "1".equals(type) ? cardOfTag(key) : null;
        for (JSONObject pig : store.list("pig")) {
            String card = pig.optString("earCardID");
            boolean match = tagged != null ? card.equals(tagged) : card.contains(key);
            if (match && (field.isEmpty() || field.equals(pig.optString("fieldId")) || field.equals(pig.optString("fbatchNo")))
                    && (batchNo.isEmpty() || batchNo.equals(pig.optString("fbatchNo")))
                    && (segment.isEmpty() || segment.equals(pig.optString("fsegmentID")))) {
                found.put(new JSONObject().put("earCardID", card).put("boarId", pig.optString("boarId"))
                        .put("fbatchNo", pig.optString("fbatchNo")).put("batchNo", pig.optString("fbatchNo"))
                        .put("currentFetus", pig.optString("currentFetus")).put("querySegmentID", pig.optString("fsegmentID")));
            }
        }
        return found;
    }

    /** "2": the pig may go in; "1": it sits in another pen (moving it needs a yes); "0": not here. */
    private Object checkEarCard(JSONObject body) throws Exception {
        JSONObject pig = pig("earCardID", body.optString("earCard"));
        if (pig == null || (!body.optString("feedingField").isEmpty() && pig.has("fieldId")
                && !body.optString("feedingField").equals(pig.optString("fieldId")))) {
            return FarmServer.Reply.json(200, FarmServer.envelope(200, "该耳牌为非本场猪只，请扫描其他猪只！", "0"));
        }
        JSONObject at = first(store.find("location", eq("earCard", body.optString("earCard"))));
        if (at == null) {
            return "2";
        }
        return FarmServer.Reply.json(200, FarmServer.envelope(200, "该猪只已在" + at.optString("froomType") + at.optString("funit")
                + "单元" + at.optString("fnumOfRows") + "排" + at.optString("fstyNum") + "栏，是否移至此栏位？", "1"));
    }

    /** Puts the pig in the pen (or the unit) of the body, out of wherever it was. */
    private void placePig(JSONObject body) throws Exception {
        String earCard = body.optString("earCard");
        store.find("location", eq("earCard", earCard)).forEach(r -> store.remove("location", r));
        if (!body.optString("fstyNO").isEmpty()) {
            store.find("location", eq("fstyNO", body.optString("fstyNO"))).forEach(r -> store.remove("location", r));
        }
        store.add("location", new JSONObject().put("earCard", earCard).put("feedingField", body.optString("feedingField"))
                .put("froomType", body.optString("froomType")).put("funit", body.optString("funit"))
                .put("fstyNO", body.optString("fstyNO")).put("fnumOfRows", body.optString("fnumOfRows"))
                .put("fstyNum", body.optString("fstyNum")).put("fid", body.optString("fid", "0"))
                .put("fbatchNo", body.optString("fbatchNo")).put("placed", now()));
    }

    // ---- lookups ----

    private JSONObject batch(String batchNo) {
        return first(store.find("pigBatch", eq("batchNo", batchNo)));
    }

    private JSONObject pig(String field, String value) {
        return first(store.find("pig", eq(field, value)));
    }

    private JSONObject earBind(String field, String value) {
        return first(store.find("earBind", eq(field, value)));
    }

    private String cardOfTag(String tag) {
        JSONObject bound = earBind("felectronicEarMarkings", tag);
        return bound == null ? "\u0000" : bound.optString("earCardId");
    }

    /** The batches of a field in a stage, with the text in their number or info, started in the days. */
    private List<JSONObject> batches(String fieldId, String segment, String text, String from, String to) {
        return store.find("pigBatch", r -> (fieldId == null || fieldId.isEmpty() || fieldId.equals(r.optString("fieldId")))
                && (segment == null || segment.equals(r.optString("fsegmentID")))
                && (text == null || text.isEmpty() || r.optString("batchNo").contains(text) || r.optString("batchInfo").contains(text))
                && inDays(r.optString("startTime"), from == null ? "" : from, to == null ? "" : to));
    }

    // ---- helpers ----

    static Predicate<JSONObject> eq(String field, String value) {
        return record -> value != null && value.equals(record.optString(field));
    }

    static Predicate<JSONObject> in(String field, JSONArray values) {
        return record -> {
            for (int i = 0; values != null && i < values.length(); i++) {
                if (values.optString(i).equals(record.optString(field))) {
                    return true;
                }
            }
            return false;
        };
    }

    static JSONObject first(List<JSONObject> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    static JSONObject last(List<JSONObject> records) {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    /** The user ("users") signed in with the token that the request carries, or an empty record. */
    static JSONObject signedIn(FarmStore store, FarmServer.Request request) {
        JSONObject user = first(store.find("users", eq("token", request.header("Solmetix-Auth"))));
        return user == null ? new JSONObject() : user;
    }

    static JSONArray array(List<JSONObject> records) {
        return new JSONArray(records);
    }

    static JSONObject copy(JSONObject record) throws Exception {
        return new JSONObject(record.toString());
    }

    static List<String> keys(JSONObject record) {
        List<String> keys = new ArrayList<>();
        record.keys().forEachRemaining(keys::add);
        return keys;
    }

    static void merge(JSONObject into, JSONObject fields) throws Exception {
        for (String key : keys(fields)) {
            into.put(key, fields.get(key));
        }
    }

    /** A page in the platform's page shapes (list and records, total, page, pageNum, isLastPage ...). */
    static JSONObject page(List<JSONObject> records, int page, int limit) throws Exception {
        int from = Math.min(records.size(), Math.max(0, (page - 1) * limit));
        int to = Math.min(records.size(), from + limit);
        boolean last = to >= records.size();
        return new JSONObject().put("list", new JSONArray(records.subList(from, to)))
                .put("records", new JSONArray(records.subList(from, to)))
                .put("total", records.size()).put("page", page).put("pageNum", page).put("current", page)
                .put("pageSize", limit).put("size", to - from)
                .put("isFirstPage", page <= 1).put("isLastPage", last)
                .put("hasPreviousPage", page > 1).put("hasNextPage", !last);
    }

    /** A business refusal: the envelope says rel false with the platform's message. */
    static FarmServer.Reply fail(String message) {
        return FarmServer.Reply.json(200, FarmServer.envelope(500, message, null));
    }

    /** Success with a message and no data. */
    static FarmServer.Reply message(String message) {
        return FarmServer.Reply.json(200, FarmServer.envelope(200, message, null));
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Whole days from one "yyyy-MM-dd ..." time to another. */
    static long daysBetween(String from, String to) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return TimeUnit.MILLISECONDS.toDays(day.parse(to.substring(0, 10)).getTime() - day.parse(from.substring(0, 10)).getTime());
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** Whether a "yyyy-MM-dd ..." time falls within the days from and to (either may be empty). */
    static boolean inDays(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }
}
