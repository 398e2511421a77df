package cn.torroria.mall.library.bean;

/**
 * A delivery address of the user: receiver's name, phone and the address.
 */
public class MallAddress {
    private String id;
    private String name;
    private String phone;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
