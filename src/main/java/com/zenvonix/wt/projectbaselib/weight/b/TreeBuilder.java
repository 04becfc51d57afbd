/*
 * Links a flat list of TreeNodes into trees and returns only the roots, in their input order.
 * Every unordered pair is tested once, first with isParentOf and otherwise with isChildOf, and a
 * match adds the child to the parent's children and sets its parent. Each node then gets its icon,
 * and the input list is cleared.
 */
package com.zenvonix.wt.projectbaselib.weight.b;

import com.zenvonix.wt.projectbaselib.R;

import java.util.ArrayList;
import java.util.List;

public class TreeBuilder {
    /**
     * 把一个节点上的所有的内容都挂上去
     */
    public static List<TreeNode> buildTree(List<TreeNode> nodes){
        List<TreeNode> result=new ArrayList<TreeNode>();
        
        //先将所有的节点的外边关系完成，哪个节点是它的父节点
        int nodesize=nodes.size();
        for (int i=0;i<nodesize;i++){
            TreeNode n1=nodes.get(i);
            for (int j=i+1;j<nodesize;j++){
                TreeNode n2=nodes.get(j);
                if(n1.isParentOf(n2)){
                    //如果当前节点是n2的父节点
                    n1.getChildren().add(n2);
                    n2.setParent(n1);
                }else if (n1.isChildOf(n2)){
                    //如果n2是n1的父节点
                    n2.getChildren().add(n1);
                    n1.setParent(n2);
                }
            }
        }
        //过滤包装listView所要的节点
        //文件夹的状态，是不是有子节点，是不是被展开了
        for(int i=0;i<nodesize;i++){
            TreeNode n=nodes.get(i);
            if (n.isRoot()){
                result.add(n);
            }
            updateIcon(n);
        }
        // Empties the caller's list; the nodes stay reachable only through the returned roots.
        nodes.clear();
        return result;
    }

    private static void updateIcon(TreeNode n){
        if (!n.isLeaf()){
            if (n.isExpanded()){
                n.setIcon(R.drawable.icon_delete);
            }else {
                n.setIcon(R.drawable.icon_add);
            }
        }else {
            // -1 marks a leaf; TreeListAdapter hides the icon for it.
            n.setIcon(-1);

        }
    }



}
