package com.torroria.common.router;

import com.scx.base.router.RouterPath;

import java.util.ArrayList;

/**
 * Route to the full-screen picture viewer with the picture URLs and the one to show first. That
 * viewer is not in this tree, so no route table holds the path.
 */
public class ScanPictureRouterPath extends RouterPath<ScanPictureRouterPath> {
    public static final String PATH = "/common/scan/scan_picture_path";

    public ScanPictureRouterPath(ArrayList<String> pictures, int position) {
        super(pictures, position);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"PIC_DATA", "POSITION"};
    }
}
