/*
 * Carries a route label and a start or end code as an immutable event; both fields are set only in
 * the constructor.
 */
package cc.ralnenex.loc.event;

/**
 * 运动状态输入事件: action 0 开始, 1 结束
 */
public class SportAction {

    private String route_index;

    private int action;

    public SportAction(String route_index, int action) {
        this.route_index = route_index;
        this.action = action;
    }

    public String getRoute_index() {
        return route_index;
    }

    public int getAction() {
        return action;
    }
}
