package com.torroria.usercenter.model.upocr;

/**
 * An identity picture to upload for recognition.
 */
public class UploadOcrReq {
}
