/*
 * Base for tree entries: subclasses give the key, parent key, display strings and the parent and
 * child tests, while this class holds the links TreeBuilder sets, the expanded flag, the icon
 * resource and a cached depth. A node with no parent is a root at level 1, and a node with an
 * empty children list is a leaf.
 */
package com.zenvonix.wt.projectbaselib.weight.b;

import com.zenvonix.wt.projectbaselib.R;

import java.util.ArrayList;
import java.util.List;

public abstract class  TreeNode<T> {
    /**
     * Stays 0 until TreeBuilder or setExpanded assigns it; -1 means no icon.
     */
    private int icon;
    private int level = -1;
    // 当前节点的父结点
    private TreeNode parent;
    // 当前节点的子节点
    private List<TreeNode> children = new ArrayList<TreeNode>();
    // 是否展开了子节点
    private boolean expanded = false;

    /**
     * 获取节点的Id字段
     *
     * @return 当前节点Id
     */
    public abstract T getKey();

    /**
     * 获取节点的ParentId字段
     *
     * @return 父节点id
     */
    public abstract T getParentKey();

    /**
     * 获取节点显示的名称
     *
     * @return 节点中显示的名称
     */
    public abstract String getLabel();

    /**
     * 获取节点显示的身份
     *
     * @return 节点中显示的身份
     */
    public abstract String getIdentity();

    /**
     * 获取节点显示的详情
     *
     * @return 节点中名称后括号内显示的内容
     */
    public abstract String getDetail();


    /**
     * 判断当前节点是否为指定节点冬的父结点
     *
     * @param node 指定的子节点
     * @return 如果是父节点则返回true,反则返回false
     */
    public abstract boolean isParentOf(TreeNode node);


    /**
     * 判断当前节点是否为指定节点的子节点
     */
    public abstract boolean isChildOf(TreeNode node);

    public int getLevel() {
        // Computed once and cached: a root gets 1 and a child its parent's level plus one, so a
        // root's grandchild gets 3. A later setParent does not refresh a cached value;
        // setLevel(-1) makes the next call recompute it.
        if (level == -1) {
            level = (parent == null ? 1 : parent.getLevel() + 1);
        }
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        
        // Any icon set before, including the -1 leaf mark, is replaced.
        if (expanded) {
            icon = R.drawable.icon_delete;
        } else {
            icon = R.drawable.icon_add;
        }
    }

    /**
     * 是否为根节点
     *
     * @return 根节点返回true,否则返回false
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 是否是叶子界点
     *
     * @return 是否叶子节点
     */
    public boolean isLeaf() {
        return children.size() <= 0;
    }

}
