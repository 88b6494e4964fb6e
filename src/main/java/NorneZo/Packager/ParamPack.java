/*
 * Holds one set of packaging-machine settings as plain int fields, each reached only through its
 * own getter and setter, plus a toString that prints every value. Nothing is computed, checked or
 * shared between fields: a setter stores its argument and the matching getter returns it
 * unchanged. Callers fill an instance field by field, in any order, and read it back the same way.
 * toString is the only method that touches all fields at once.
 */
package NorneZo.Packager;

/**
 * Relies on the implicit no-argument constructor, so every setting of a new instance reads 0 until
 * its setter is called. Because the fields are primitive ints, a setting that was never set cannot
 * be told apart from one explicitly set to 0. equals and hashCode are not overridden, so two
 * instances holding identical values still compare unequal and hash by identity.
 */
public class ParamPack {
    /**
     * Units and valid ranges are not encoded here. The class accepts any int, including zero and
     * negatives, so any limits must be enforced by the code that fills or reads the instance.
     */
    private int heat_temperature;//预加热装置温度
    private int heat_time;
    private int stretch;
    private int heat_fan;//加热风扇转速
    private int average_heat;
    private int rise_position;
    /**
     * Held as a plain int code; this class attaches no meaning and no allowed set of values to it.
     */
    private int tray;//底盒供给方式
    private int pack_condition;
    private int supply_speed;//输送电机速度
    private int pack_speed;//包装电机速度
    private int depth;
    private int width;//宽度
    private int bottom;
    private int height;//高度
    private int front_middle_strain;
    private int front_side_strain;//前折转扭矩
    private int rear_side_strain;//后折转扭矩
    private int both_sides_stretch;
    private int front_strain;
    private int rear_strain;
    private int both_sides_strain;
    private int front_rear_stretch;
    private int cooling_time;
    private int heat_position;
    private int film_length;
    private int torque_pack;
    private int front_panel;
    private int rear_panel;
    private int front_shrink_length;
    private int front_shrink_time;
    private int rear_shrink_length;
    private int rear_shrink_time;
    private int side_panel_move_time;
    private int side_panel_move_length;
    private int front_rear_strain;
    private int lifter_down_on;
    private int film_width;
    /**
     * The field, its getter, its setter and the key printed by toString all share this exact
     * spelling, so renaming it means changing all four places together.
     */
    private int sealing_diatance_adjust;
    private int front_middle_tension;
    /**
     * Stored as an int rather than a boolean, so the class does not limit it to two values;
     * whatever the caller sets is returned as is.
     */
    private int need_grab_bar;
    private int good_take_delay;


    /**
     * Accessors for need_grab_bar, good_take_delay, front_middle_tension and film_width sit here,
     * out of declaration order; sealing_diatance_adjust has its pair further down among the
     * setters.
     */
    public int getNeed_grab_bar() {
        return need_grab_bar;
    }

    public void setNeed_grab_bar(int need_grab_bar) {
        this.need_grab_bar = need_grab_bar;
    }

    public int getGood_take_delay() {
        return good_take_delay;
    }

    public void setGood_take_delay(int good_take_delay) {
        this.good_take_delay = good_take_delay;
    }

    public int getFront_middle_tension() {
        return front_middle_tension;
    }

    public void setFront_middle_tension(int front_middle_tension) {
        this.front_middle_tension = front_middle_tension;
    }

    public int getFilm_width() {
        return film_width;
    }

    public void setFilm_width(int film_width) {
        this.film_width = film_width;
    }

    /**
     * Each setter assigns its argument directly with no clamping or rounding, so setPack_speed(-5)
     * stores -5 and getPack_speed then returns -5. Setters can be called repeatedly, and the last
     * value wins.
     */
    public void setHeat_temperature(int heat_temperature){
        this.heat_temperature = heat_temperature;
    }
    public void setHeat_time(int heat_time) {
        this.heat_time = heat_time;
    }
    public void setStretch(int stretch) {
        this.stretch = stretch;
    }
    public void setHeat_fan(int heat_fan) {
        this.heat_fan = heat_fan;
    }
    public void setAverage_heat(int average_heat) {
        this.average_heat = average_heat;
    }
    public void setRise_position(int rise_position) {
        this.rise_position = rise_position;
    }
    public void setTray(int tray) {
        this.tray = tray;
    }
    public void setPack_condition(int pack_condition) {
        this.pack_condition = pack_condition;
    }
    public void setSupply_speed(int supply_speed) {
        this.supply_speed = supply_speed;
    }
    public void setPack_speed(int pack_speed) {
        this.pack_speed = pack_speed;
    }
    public void setDepth(int depth) {
        this.depth = depth;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public void setFront_middle_strain(int front_middle_strain) {
        this.front_middle_strain = front_middle_strain;
    }
    public void setFront_side_strain(int front_side_strain) {
        this.front_side_strain = front_side_strain;
    }
    public void setRear_side_strain(int rear_side_strain) {
        this.rear_side_strain = rear_side_strain;
    }
    public void setBoth_sides_stretch(int both_sides_stretch) {
        this.both_sides_stretch = both_sides_stretch;
    }
    public void setFront_strain(int front_strain) {
        this.front_strain = front_strain;
    }
    public void setRear_strain(int rear_strain) {
        this.rear_strain = rear_strain;
    }
    public void setBoth_sides_strain(int both_sides_strain) {
        this.both_sides_strain = both_sides_strain;
    }
    public void setFront_rear_stretch(int front_rear_stretch) {
        this.front_rear_stretch = front_rear_stretch;
    }
    public void setCooling_time(int cooling_time) {
        this.cooling_time = cooling_time;
    }
    public void setHeat_position(int heat_position) {
        this.heat_position = heat_position;
    }
    public void setFilm_length(int film_length) {
        this.film_length = film_length;
    }
    public void setTorque_pack(int torque_pack) {
        this.torque_pack = torque_pack;
    }
    public void setFront_panel(int front_panel) {
        this.front_panel = front_panel;
    }
    public void setRear_panel(int rear_panel) {
        this.rear_panel = rear_panel;
    }
    public void setFront_shrink_length(int front_shrink_length) {
        this.front_shrink_length = front_shrink_length;
    }
    public void setFront_shrink_time(int front_shrink_time) {
        this.front_shrink_time = front_shrink_time;
    }
    public void setRear_shrink_length(int rear_shrink_length) {
        this.rear_shrink_length = rear_shrink_length;
    }
    public void setRear_shrink_time(int rear_shrink_time) {
        this.rear_shrink_time = rear_shrink_time;
    }
    public void setSide_panel_move_time(int side_panel_move_time) {
        this.side_panel_move_time = side_panel_move_time;
    }
    public void setSide_panel_move_length(int side_panel_move_length) {
        this.side_panel_move_length = side_panel_move_length;
    }
    public void setFront_rear_strain(int front_rear_strain) {
        this.front_rear_strain = front_rear_strain;
    }
    public void setLifter_down_on(int lifter_down_on) {
        this.lifter_down_on = lifter_down_on;
    }
    public int getSealing_diatance_adjust() {
        return sealing_diatance_adjust;
    }
    public void setSealing_diatance_adjust(int sealing_diatance_adjust) {
        this.sealing_diatance_adjust = sealing_diatance_adjust;
    }


    /**
     * These getters are one-line reads of the matching field. Since every value is a primitive,
     * callers receive a copy and cannot change the instance through a returned value.
     */
    public int getHeat_temperature() { return heat_temperature;}
    public int getHeat_time() { return heat_time;}
    public int getStretch() { return stretch;}
    public int getHeat_fan() { return heat_fan;}
    public int getAverage_heat() { return average_heat;}
    public int getRise_position() { return rise_position;}
    public int getTray() { return tray;}
    public int getPack_condition() { return pack_condition;}
    public int getSupply_speed() { return supply_speed;}
    public int getPack_speed() { return pack_speed;}
    public int getDepth() { return depth;}
    public int getWidth() {
        return width;
    }
    public int getBottom() {
        return bottom;
    }
    public int getHeight() {
        return height;
    }
    public int getFront_middle_strain() {
        return front_middle_strain;
    }
    public int getFront_side_strain() {return front_side_strain;}
    public int getRear_side_strain() {return rear_side_strain;}
    public int getBoth_sides_stretch() {return both_sides_stretch;}
    public int getFront_strain() {return front_strain;}
    public int getRear_strain() {return rear_strain;}
    public int getBoth_sides_strain() {return both_sides_strain;}
    public int getFront_rear_stretch() {return front_rear_stretch;}
    public int getCooling_time() {return cooling_time;}
    public int getHeat_position() {return heat_position;}
    public int getFilm_length() {return film_length;}
    public int getTorque_pack() {return torque_pack;}
    public int getFront_panel() { return front_panel;}
    public int getRear_panel() { return rear_panel;}
    public int getFront_shrink_length() { return front_shrink_length;}
    public int getFront_shrink_time() { return front_shrink_time;}
    public int getRear_shrink_length() { return rear_shrink_length;}
    public int getRear_shrink_time() {return rear_shrink_time;}
    public int getSide_panel_move_time() {return side_panel_move_time;}
    public int getSide_panel_move_length() {return side_panel_move_length;}
    public int getFront_rear_strain() {return front_rear_strain;}
    public int getLifter_down_on() {return lifter_down_on;}


    /**
     * When a field is added it must also be appended here by hand; otherwise it is left out of the
     * printout even though its getter and setter work.
     */
    @Override
    public String toString() {
        // Builds one line of name=value pairs inside ParamPack{...}, in field-declaration order
        // and using the raw field names. For a fresh instance the result starts with
        // ParamPack{heat_temperature=0, heat_time=0, stretch=0 and ends with good_take_delay=0}.
        return "ParamPack{" +
                "heat_temperature=" + heat_temperature +
                ", heat_time=" + heat_time +
                ", stretch=" + stretch +
                ", heat_fan=" + heat_fan +
                ", average_heat=" + average_heat +
                ", rise_position=" + rise_position +
                ", tray=" + tray +
                ", pack_condition=" + pack_condition +
                ", supply_speed=" + supply_speed +
                ", pack_speed=" + pack_speed +
                ", depth=" + depth +
                ", width=" + width +
                ", bottom=" + bottom +
                ", height=" + height +
                ", front_middle_strain=" + front_middle_strain +
                ", front_side_strain=" + front_side_strain +
                ", rear_side_strain=" + rear_side_strain +
                ", both_sides_stretch=" + both_sides_stretch +
                ", front_strain=" + front_strain +
                ", rear_strain=" + rear_strain +
                ", both_sides_strain=" + both_sides_strain +
                ", front_rear_stretch=" + front_rear_stretch +
                ", cooling_time=" + cooling_time +
                ", heat_position=" + heat_position +
                ", film_length=" + film_length +
                ", torque_pack=" + torque_pack +
                ", front_panel=" + front_panel +
                ", rear_panel=" + rear_panel +
                ", front_shrink_length=" + front_shrink_length +
                ", front_shrink_time=" + front_shrink_time +
                ", rear_shrink_length=" + rear_shrink_length +
                ", rear_shrink_time=" + rear_shrink_time +
                ", side_panel_move_time=" + side_panel_move_time +
                ", side_panel_move_length=" + side_panel_move_length +
                ", front_rear_strain=" + front_rear_strain +
                ", lifter_down_on=" + lifter_down_on +
                ", film_width=" + film_width +
                ", sealing_diatance_adjust=" + sealing_diatance_adjust +
                ", front_middle_tension=" + front_middle_tension +
                ", need_grab_bar=" + need_grab_bar +
                ", good_take_delay=" + good_take_delay +
                '}';
    }
}
