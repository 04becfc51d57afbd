/*
 * Shows a forest of TreeNodes in a ListView, where nodes holds only the currently visible rows in
 * display order. Tapping a row expands or collapses it by inserting or removing its descendants in
 * that list. Tapping the head image or info area reports the node's key and label to the
 * OnNodeClickListener. getView builds each row and stores its node in currentNode before drawLines
 * walks up the ancestors adding connector segments, so drawLines relies on that order.
 */
package com.zenvonix.wt.projectbaselib.weight.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zenvonix.wt.projectbaselib.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TreeListAdapter extends BaseAdapter {
    /**
     * Visible rows only; each expanded node is followed directly by its visible descendants. The
     * caller's list is kept, not copied.
     */
    private LinkedList<TreeNode> nodes;
    private LayoutInflater inflater;
    //设置边距记录
    private int indentPx;
    //子节点的边距
    private int childPaddingPx;
    private Context context;
    Integer lastLevel=0;

    /**
     * Node of the row most recently built by getView; drawLines reads it to know which row it is
     * drawing for.
     */
    TreeNode currentNode;

    private OnNodeClickListener nodeClickListener;

    public interface OnNodeClickListener {
        void onNodeClick (String id,String userName);
    }

    public void setOnNodeClickListener (OnNodeClickListener listener) {
        this.nodeClickListener = listener;
    }

    public TreeListAdapter(Context context, ListView listView, LinkedList<TreeNode> nodes) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.nodes = nodes;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleNode(position);
            }
        });

        this.indentPx = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        this.childPaddingPx = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 节点开关的触发
    // 1.设置图片
    // 2.节点关闭/展开
    private void toggleNode(int pos) {
        // Expanding inserts only the direct children right after the node; deeper rows appear only
        // when those children are expanded in turn.
        TreeNode node=this.nodes.get(pos);
        if (node==null) return;
        if (!node.isLeaf()){
            boolean nextvalue=!node.isExpanded();
            if (nextvalue){
                nodes.addAll(pos+1,node.getChildren());
            }else {
                List<TreeNode> children=node.getChildren();
                int childcount=children.size();
                // Each pass removes index pos+1: earlier children are already gone, so the current
                // child sits there, with its visible descendants after it, which collapseChildren
                // removes first. E.g. rows root, A, A1, A2, B with A expanded: collapsing root
                // removes A1 and A2 at index 2, then A and B at index 1.
                for (int i=0;i<childcount;i++){
                    TreeNode n2=children.get(i);
                    if (n2.isExpanded()){
                        collapseChildren(n2,pos+1);
                    }
                    nodes.remove(pos+1);
                }
            }
            node.setExpanded(nextvalue);
            //刷新重画到界面上
            notifyDataSetChanged();
        }

    }

    /**
     * Removes the visible subtree below the row at startIndex, deepest rows first, and clears the
     * expanded flag on every node it visits, so expanding again shows only direct children.
     */
    private void collapseChildren(TreeNode treeNode, int startIndex) {
        treeNode.setExpanded(false);
        List<TreeNode> children=treeNode.getChildren();
        int childSize=children.size();
        for (int i=0;i<childSize;i++){
            TreeNode n2=children.get(i);
            if (n2.isExpanded()){
                collapseChildren(n2,startIndex+1);
            }
            nodes.remove(startIndex+1);
        }
    }

    //返回listView的条目个数
    @Override
    public int getCount() {
        return this.nodes.size();
    }

    //获取条目
    @Override
    public Object getItem(int i) {
        return this.nodes.get(i);
    }

    //获取条目Id
    @Override
    public long getItemId(int i) {
        return i;

    }

    //获得视图
    @Override
    public View getView(int i, View row, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled row is ignored, so views added by
        // drawLines never pile up on a reused row.
        ViewHolder2 holder2;
        row=inflater.inflate(R.layout.tree_listview_item,null);
        holder2 =new ViewHolder2();
        holder2.icon=row.findViewById(R.id.id_treenode_icon);
        holder2.label=row.findViewById(R.id.id_treenode_label);
        holder2.contentLayout  = row.findViewById(R.id.llContent);
        holder2.mTvIdentity  = row.findViewById(R.id.tv_identity);
        holder2.headImage  = row.findViewById(R.id.img_head);
        holder2.infoLayout = row.findViewById(R.id.line_info);

        row.setTag(holder2);
        //获取节点
        TreeNode node=nodes.get(i);
        currentNode = node;

        // Shows label(detail), e.g. label "Sales" with detail "12" becomes "Sales(12)"; a null
        // label throws NullPointerException in the StringBuilder constructor.
        holder2.label.setText(new StringBuilder(node.getLabel()).append("(").append(node.getDetail()).append(")"));
        holder2.mTvIdentity.setText(node.getIdentity());

        if (node.getIcon()==-1){
            holder2.icon.setVisibility(View.INVISIBLE);
        }else {
            holder2.icon.setVisibility(View.VISIBLE);
            holder2.icon.setImageResource(node.getIcon());
        }
        if (node.getParent()!=null) {
            row.setPadding(this.childPaddingPx,0,5,0);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nodeClickListener == null) return;
                // The key is cast to String, so a node type with non-String keys fails here with
                // ClassCastException.
                nodeClickListener.onNodeClick((String) node.getKey(),node.getLabel());
            }
        };
        holder2.headImage.setOnClickListener(clickListener);
        holder2.infoLayout.setOnClickListener(clickListener);

        drawLines(node,holder2);
        return row;
    }

    /**
     * Called first with the row's node, then recursively with each ancestor, stopping at a root. A
     * root row gets one spacer sized by the deepest level among children of visible rows, e.g.
     * children at levels 2 and 3 give maxLevel 3, or 0 when none have children.
     */
    public void drawLines(TreeNode treeNode,ViewHolder2 holder2){

        TreeNode parent = treeNode.getParent();
        if (currentNode.isRoot()){
            Integer maxLevel = 0;
            for (int i = 0;i<nodes.size();i++){
                List<TreeNode> children = nodes.get(i).getChildren();
                for(int j = 0;j<children.size();j++){
                    if(maxLevel<children.get(j).getLevel()){
                        maxLevel = children.get(j).getLevel();
                    }
                }
            }
            TextView textView = new TextView(context);
            // Spacer width is maxLevel times SizeUtils.dp2px(75f), with a height of 1.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxLevel*SizeUtils.dp2px(75f), 1);
            textView.setLayoutParams(params);
            //另一个控件
            holder2.contentLayout.addView(textView);
        }
        //设置父控件
        if(parent != null){

            View inlyticDivide = inflater.inflate(R.layout.my_divide, holder2.contentLayout,false);
            lastLevel = parent.getLevel();
            View divide1 =  inlyticDivide.findViewById(R.id.divide1);
            View divide2 = inlyticDivide.findViewById(R.id.divide2);
            View divide3 = inlyticDivide.findViewById(R.id.divide3);


            View inlyticDivide1 = inflater.inflate(R.layout.my_divide_1,holder2.contentLayout,false);
            // Each step inserts at index 0, so segments for higher ancestors, added later, end up
            // further left. An invisible my_divide_1 block that still takes space goes in front
            // unless the parent is at level 1.
            holder2.contentLayout.addView(inlyticDivide , 0);
            if (parent.getLevel() != 1 ) {
                holder2.contentLayout.addView(inlyticDivide1, 0);
            }
            // isLastChild is true while treeNode still has later siblings; divide1 and divide2
            // then stay visible to continue the vertical line. Otherwise divide1 shows only at the
            // row's own parent step.
            if (isLastChild(treeNode)){
                divide1.setVisibility(View.VISIBLE);
                divide2.setVisibility(View.VISIBLE);
            }else{
                if(parent.getLevel() == currentNode.getLevel()-1){
                    divide1.setVisibility(View.VISIBLE);
                }else{
                    divide1.setVisibility(View.INVISIBLE);
                }
                divide2.setVisibility(View.INVISIBLE);

            }
            // divide3 shows only at the row's own parent step, e.g. for a level-3 row at the first
            // step (parent level 2), not the next (parent level 1).
            if(parent.getLevel() == currentNode.getLevel()-1){
                divide3.setVisibility(View.VISIBLE);
            }else{
                divide3.setVisibility(View.INVISIBLE);
            }
            inlyticDivide1.setVisibility(View.INVISIBLE);

            drawLines(parent,holder2);
        }
    }

    // 当前节点之后是否还有兄弟节点
    private Boolean isLastChild(TreeNode treeNode){
        // The cast needs the default ArrayList children; another list type set through setChildren
        // throws ClassCastException. A node not found by key returns false.
        ArrayList<TreeNode> children = (ArrayList<TreeNode>) treeNode.getParent().getChildren();
        for(int i =0; i<children.size(); i++){
            if (children.get(i).getKey().equals(treeNode.getKey())){
                return i!=children.size()-1;
            }
        }
        return false;
    }

    static class ViewHolder2{
        public ImageView icon;
        public TextView label;
        LinearLayout contentLayout;
        TextView mTvIdentity;
        ImageView headImage;
        LinearLayout infoLayout;
    }
}
