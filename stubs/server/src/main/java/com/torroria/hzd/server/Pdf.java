package com.torroria.hzd.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents the app opens in its PDF viewer, written (with PDFBox) from the stored data when
 * they are asked for: pdf/policy/{id}.pdf (an electronic policy), pdf/invoice/{id}.pdf (an
 * electronic invoice, once its tax is paid), pdf/contract/{id}.pdf (the contract of a settlement
 * way applied for) and pdf/order/{id}.pdf (an order's transport agreement). The text is set in the PDF's standard Chinese font (STSong-Light), which readers
 * supply, so nothing is embedded.
 */
final class Pdf {

    private Pdf() {
    }

    /** The link to a document of the kind and id, for the beans' downloadUrl and sealImgUrl. */
    static String link(Req r, String kind, String id) {
        return r.link("pdf/" + kind + "/" + kind + "-" + id + ".pdf");
    }

    /** Serves pdf/{kind}/{kind}-{id}.pdf, or 404 when there is no such document. */
    static void send(HttpExchange ex, Store st, String path) throws IOException {
        String[] parts = path.split("/");
        String kind = parts.length == 3 ? parts[1] : "";
        String id = parts.length == 3 ? parts[2].replaceFirst("^" + kind + "-", "").replaceFirst("\\.pdf$", "") : "";
        byte[] out = null;
        synchronized (st) {
            List<String> lines = lines(st, kind, id);
            if (lines != null) {
                out = write(lines);
            }
        }
        if (out == null) {
            System.err.println("[server] unmatched " + ex.getRequestMethod() + " " + ex.getRequestURI());
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static List<String> lines(Store st, String kind, String id) {
        List<String> l = new ArrayList<>();
        if ("policy".equals(kind)) {
            JsonObject p = st.find("policies", "id", id);
            if (p == null) {
                return null;
            }
            JsonObject o = st.find("orders", "freightNum", Json.str(p, "freightNum"));
            JsonObject u = st.user(Json.str(p, "fbzId"));
            l.add("货物运输保险电子保单");
            l.add("保单号：" + ("1".equals(Json.str(p, "insuranceStage")) ? "未生成" : "P" + id));
            l.add("投保人：" + Json.str(u, "name") + " " + Json.str(u, "tel"));
            l.add("运单号：" + Json.str(p, "freightNum"));
            l.add("线路：" + Json.str(o, "startAddress") + " - " + Json.str(o, "arriveAddress"));
            l.add("货物：" + Json.str(o, "goodsType") + " 车牌：" + Json.str(o, "license"));
            l.add("保额：" + Json.str(p, "amount") + "元 保费：" + Json.str(p, "premium") + "元");
            l.add("投保时间：" + Json.str(p, "createTime"));
        } else if ("invoice".equals(kind)) {
            JsonObject i = st.find("invoices", "id", id);
            if (i == null || !"1".equals(Json.str(i, "invoiceState")) || !"1".equals(Json.str(i, "invoiceTheWay"))) {
                return null;
            }
            l.add("增值税电子普通发票");
            l.add("发票号：I" + id);
            l.add("购买方：" + Json.str(i, "companyName"));
            l.add("运单号：" + Json.str(i, "freightNums"));
            l.add("金额：" + Json.str(i, "payTotal") + "元 税率：" + Json.str(i, "taxRate") + "% 税额：" + Json.str(i, "tax") + "元");
            l.add("开票时间：" + Json.str(i, "payTime"));
        } else if ("contract".equals(kind)) {
            JsonObject a = st.find("settleWayApplies", "id", id);
            if (a == null) {
                return null;
            }
            JsonObject u = st.user(Json.str(a, "userId"));
            l.add("结算合同");
            l.add("合同号：C" + id);
            l.add("货主：" + Json.str(u, "name") + " " + Json.str(u, "tel"));
            l.add("结算方式：" + Json.str(a, "settleType"));
            l.add("申请时间：" + Json.str(a, "createTime"));
        } else if ("order".equals(kind)) {
            JsonObject o = st.find("orders", "freightNum", id);
            if (o == null) {
                return null;
            }
            JsonObject u = st.user(Json.str(o, "fbzId"));
            l.add("运输协议");
            l.add("运单号：" + id);
            l.add("托运人：" + Json.str(u, "name") + " " + Json.str(u, "tel"));
            l.add("承运人：" + Json.str(o, "cyzName") + " " + Json.str(o, "cyzTel") + " 车牌：" + Json.str(o, "license"));
            l.add("线路：" + Json.str(o, "startAddress") + " - " + Json.str(o, "arriveAddress"));
            l.add("货物：" + Json.str(o, "goodsType") + " 运费：" + Json.str(o, "payTotal") + "元");
            l.add("签订时间：" + Json.str(o, "createTime"));
        } else {
            return null;
        }
        return l;
    }

    /** One A4 page with the lines, in STSong-Light through the UniGB-UCS2-H encoding. */
    static byte[] write(List<String> lines) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            COSDictionary fonts = new COSDictionary();
            fonts.setItem(COSName.getPDFName("F1"), songFont());
            PDResources resources = new PDResources();
            resources.getCOSObject().setItem(COSName.FONT, fonts);
            page.setResources(resources);
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 24 TL\n");
            for (String line : lines) {
                text.append('<');
                for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) {
                    text.append(String.format("%02X", b));
                }
                text.append("> Tj T*\n");
            }
            text.append("ET\n");
            PDStream contents = new PDStream(doc);
            try (OutputStream os = contents.createOutputStream(COSName.FLATE_DECODE)) {
                os.write(text.toString().getBytes(StandardCharsets.US_ASCII));
            }
            page.setContents(contents);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static COSDictionary songFont() {
        COSDictionary descriptor = new COSDictionary();
        descriptor.setItem(COSName.TYPE, COSName.FONT_DESC);
        descriptor.setName(COSName.FONT_NAME, "STSong-Light");
        descriptor.setInt(COSName.FLAGS, 6);
        descriptor.setItem(COSName.FONT_BBOX, new PDRectangle(-25, -254, 1025, 1134).getCOSArray());
        descriptor.setInt(COSName.ITALIC_ANGLE, 0);
        descriptor.setInt(COSName.ASCENT, 880);
        descriptor.setInt(COSName.DESCENT, -120);
        descriptor.setInt(COSName.CAP_HEIGHT, 880);
        descriptor.setInt(COSName.STEM_V, 93);
        COSDictionary info = new COSDictionary();
        info.setString(COSName.REGISTRY, "Adobe");
        info.setString(COSName.ORDERING, "GB1");
        info.setInt(COSName.SUPPLEMENT, 2);
        COSDictionary cid = new COSDictionary();
        cid.setItem(COSName.TYPE, COSName.FONT);
        cid.setItem(COSName.SUBTYPE, COSName.CID_FONT_TYPE0);
        cid.setName(COSName.BASE_FONT, "STSong-Light");
        cid.setItem(COSName.CIDSYSTEMINFO, info);
        cid.setItem(COSName.FONT_DESC, descriptor);
        COSArray descendants = new COSArray();
        descendants.add(cid);
        COSDictionary font = new COSDictionary();
        font.setItem(COSName.TYPE, COSName.FONT);
        font.setItem(COSName.SUBTYPE, COSName.TYPE0);
        font.setName(COSName.BASE_FONT, "STSong-Light-UniGB-UCS2-H");
        font.setName(COSName.ENCODING, "UniGB-UCS2-H");
        font.setItem(COSName.DESCENDANT_FONTS, descendants);
        return font;
    }
}
