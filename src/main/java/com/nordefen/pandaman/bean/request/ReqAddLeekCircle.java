/*
 * A mutable request object: every field has a getter and a setter. Nothing is checked or filled in
 * automatically, so whatever the caller sets is what the request carries.
 */
package com.nordefen.pandaman.bean.request;

import java.util.ArrayList;

/**
 * A leek-circle post to publish: text, up to nine uploaded image URLs and the label ids.
 */
public class ReqAddLeekCircle {
    /**
     * content is not checked for emptiness or length here.
     */
    private String content;
    /**
     * The images sit in nine separate fields rather than a list, so the caller maps them by
     * position. With three images, imgOne to imgThree are set and imgFour to imgNine stay null.
     */
    private String imgOne;
    private String imgTwo;
    private String imgThree;
    private String imgFour;
    private String imgFive;
    private String imgSix;
    private String imgSeven;
    private String imgEight;
    private String imgNine;
    private ArrayList<String> labelList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgOne() {
        return imgOne;
    }

    public void setImgOne(String imgOne) {
        this.imgOne = imgOne;
    }

    public String getImgTwo() {
        return imgTwo;
    }

    public void setImgTwo(String imgTwo) {
        this.imgTwo = imgTwo;
    }

    public String getImgThree() {
        return imgThree;
    }

    public void setImgThree(String imgThree) {
        this.imgThree = imgThree;
    }

    public String getImgFour() {
        return imgFour;
    }

    public void setImgFour(String imgFour) {
        this.imgFour = imgFour;
    }

    public String getImgFive() {
        return imgFive;
    }

    public void setImgFive(String imgFive) {
        this.imgFive = imgFive;
    }

    public String getImgSix() {
        return imgSix;
    }

    public void setImgSix(String imgSix) {
        this.imgSix = imgSix;
    }

    public String getImgSeven() {
        return imgSeven;
    }

    public void setImgSeven(String imgSeven) {
        this.imgSeven = imgSeven;
    }

    public String getImgEight() {
        return imgEight;
    }

    public void setImgEight(String imgEight) {
        this.imgEight = imgEight;
    }

    public String getImgNine() {
        return imgNine;
    }

    public void setImgNine(String imgNine) {
        this.imgNine = imgNine;
    }

    public ArrayList<String> getLabelList() {
        return labelList;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list also change this
     * request; null is accepted.
     */
    public void setLabelList(ArrayList<String> labelList) {
        this.labelList = labelList;
    }
}
