package com.torroria.common.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the PDF viewer (PdfDetailActivity) with its title and the document's URL.
 */
public class PdfDetaiRouter extends RouterPath<PdfDetaiRouter> {
    public static final String PATH = "/cn/torroria/ylgj/shiporder/v/pdf";

    public PdfDetaiRouter(String title, String url) {
        super(title, url);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"title", "url"};
    }
}
