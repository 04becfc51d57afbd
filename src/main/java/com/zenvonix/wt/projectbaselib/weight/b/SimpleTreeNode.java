/*
 * TreeNode keyed by String: getKey returns id and getParentKey returns parentId, while name,
 * identity and detail are the strings the adapter shows. Parent and child tests compare these
 * keys, e.g. a node with id "7" is the parent of any node whose parentId is "7".
 */
package com.zenvonix.wt.projectbaselib.weight.b;

public class SimpleTreeNode extends TreeNode {
    private String id;
    private String parentId;
    private String name;
    private String identity;
    private String detail;

    @Override
    public Object getParentKey() {
        return getRawParentId();
    }

    @Override
    public Object getKey() {
        return getRawId();
    }

    /**
     * Leaves every field null; id and parentId must be set before TreeBuilder compares nodes,
     * because isParentOf and isChildOf call equals on them and a null throws NullPointerException.
     */
    public SimpleTreeNode() {
    }

    public SimpleTreeNode(String id, String parentId, String name, String identity,String detail) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.identity = identity;
        this.detail = detail;
    }

    public String getRawId() {
        return id;
    }

    public String getRawParentId() {
        return parentId;
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public boolean isParentOf(TreeNode node2) {
        //我的id等于传进来的参数的parendId就是他的父节点
        return id.equals(node2.getParentKey());
    }

    @Override
    public boolean isChildOf(TreeNode node2) {
        //我的parendId等于传进来的参数的id就是他的子节点
        return parentId.equals(node2.getKey());

    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same value as getIdentity, just as getDetailField does for getDetail.
     */
    public String getIdentityField() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }


    public String getDetailField() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
