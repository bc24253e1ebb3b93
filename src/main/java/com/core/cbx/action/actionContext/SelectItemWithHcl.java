package com.core.cbx.action.actionContext;

import com.core.cbx.action.BaseActionContext;
import com.core.cbx.hcl.HclDef;

/**
 * {@link SelectItemWithHcl}
 * 选取HCL参数，实体名称 
 * 
 */
public class SelectItemWithHcl extends BaseActionContext {

    /**
     * 选中的HCL定义
     */
    private HclDef hclDef = null;

    /**
     * HCL名称
     */
    private String hclName = null;

    /**
     * 实体定义名称
     */
    private String entityName = null;

    /**
     * 是否包含下一层级
     */
    private boolean rssl;

    /**
     * 排除当前层级
     */
    private int ssl;

    /**
     * 构造方法
     * 
     * @param hclName
     * @param entityName
     */
    public SelectItemWithHcl(String hclName, String entityName) {
        // Only the names are set here; hclDef stays null, rssl false and ssl 0 until their setters
        // are called.
        this.hclName = hclName;
        this.entityName = entityName;

    }

    /**
     * 获取HCL定义
     * 
     * @return 选中的HCL定义
     */
    public HclDef getHclDef() {
        // Returns null until setHclDef is called, since the constructor leaves it unset.
        return hclDef;
    }

    /**
     * 设置HCL定义
     * 
     * @param hclDef
     */
    public void setHclDef(HclDef hclDef) {
        this.hclDef = hclDef;
    }

    /**
     * 是否包含下一层级
     * 
     * @return
     */
    public boolean isRssl() {
        // Returns false unless setRssl has been called.
        return rssl;
    }

    /**
     * 是否包含下一层级
     * 
     * @param rssl
     */
    public void setRssl(boolean rssl) {
        this.rssl = rssl;
    }

    /**
     * 获取是否排除当前层级
     * 
     * @return
     */
    public int getSsl() {
        // Returns 0 unless setSsl has been called; any int is accepted.
        return ssl;
    }

    /**
     * 设置是否排除当前层级
     * 
     * @param ssl
     */
    public void setSsl(int ssl) {
        this.ssl = ssl;
    }

    /**
     * Returns the value of hclName.
     * 
     * @return hclName
     */
    public String getHclName() {
        return hclName;
    }

    /**
     * Sets the value of hclName
     * 
     * @param hclName
     */
    public void setHclName(String hclName) {
        this.hclName = hclName;
    }

    /**
     * Gets entityName of select HCL node
     * 
     * @return entityName
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Sets entityName of select HCL node
     * 
     * @param entityName
     */
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

}
