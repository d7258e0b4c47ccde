package com.soldemex.hchjns.bean;

/**
 * One category row of the send screen, named by fileTypeName (联系人, 应用, 图片, 视频, 音乐, 短信,
 * 通话记录). Counts and the size text are display strings; totolFileSize is the row's size in bytes,
 * null until a size is known.
 */
public class AppSendListBean {
    private String fileTypeName;
    private String currentFileNumber = "0";
    private String totolFileNumber = "0";
    private String fileSize;
    private Long totolFileSize;
    private boolean havePermission;
    private boolean isSelected;

    public AppSendListBean(String fileTypeName, boolean havePermission) {
        this.fileTypeName = fileTypeName;
        this.havePermission = havePermission;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public String getCurrentFileNumber() {
        return currentFileNumber;
    }

    public void setCurrentFileNumber(String currentFileNumber) {
        this.currentFileNumber = currentFileNumber;
    }

    public String getTotolFileNumber() {
        return totolFileNumber;
    }

    public void setTotolFileNumber(String totolFileNumber) {
        this.totolFileNumber = totolFileNumber;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Long getTotolFileSize() {
        return totolFileSize;
    }

    public void setTotolFileSize(Long totolFileSize) {
        this.totolFileSize = totolFileSize;
    }

    public boolean isHavePermission() {
        return havePermission;
    }

    public void setHavePermission(boolean havePermission) {
        this.havePermission = havePermission;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
