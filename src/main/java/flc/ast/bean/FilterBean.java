/*
 * One filter entry: its display name and its icon resource, plus the selection mark inherited from
 * SelectBean.
 */
package flc.ast.bean;

public class FilterBean extends SelectBean {
    private String filterName;
    private Integer filterIcon;

    public FilterBean(String filterName, Integer filterIcon) {
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilterName() {
        return filterName;
    }

    public Integer getFilterIcon() {
        return filterIcon;
    }
}
