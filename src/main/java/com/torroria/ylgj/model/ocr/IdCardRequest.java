package com.torroria.ylgj.model.ocr;

/**
 * A picture to read by OCR: side tells which side of the card, the picture goes as base64.
 */
public class IdCardRequest {
    private String side;
    private String imgurlbase64;

    public void setSide(String side) {
        this.side = side;
    }

    public void setImgurlbase64(String imgurlbase64) {
        this.imgurlbase64 = imgurlbase64;
    }
}
