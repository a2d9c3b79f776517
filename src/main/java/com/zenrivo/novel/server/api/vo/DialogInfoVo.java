package com.zenrivo.novel.server.api.vo;

import java.io.Serializable;

/**
 * A popup that the server asks the app to show: the page it loads, the link it leads to, its style and
 * height. A plain Java bean, because PopupDialog hands it through Moshi's reflective adapter.
 */
public class DialogInfoVo implements Serializable {
    private Long id;
    private String linkUri;
    private String contentUri;
    private Integer showStyle;
    private Integer contentHeight;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getLinkUri() { return linkUri; }
    public void setLinkUri(String linkUri) { this.linkUri = linkUri; }
    public String getContentUri() { return contentUri; }
    public void setContentUri(String contentUri) { this.contentUri = contentUri; }
    public Integer getShowStyle() { return showStyle; }
    public void setShowStyle(Integer showStyle) { this.showStyle = showStyle; }
    public Integer getContentHeight() { return contentHeight; }
    public void setContentHeight(Integer contentHeight) { this.contentHeight = contentHeight; }
}
