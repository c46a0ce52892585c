/*
 * Holds a login and phone, both null by default, filled by c from two successive reads of its
 * input and copied into a new instance by e.
 */
package com.gartebex.cartographer.models.preferences;

import f.c.a.n.b.m.a;

public final class ClientInfoModel implements a {

    public String login = null;

    public String phone = null;

    public ClientInfoModel() {
    }

    public ClientInfoModel(String login, String phone) {
        this.login = login;
        this.phone = phone;
    }

    @Override
    public void c(f.c.a.n.b.m.c.a input) {
        // Order matters: the first value read goes to login, the second to phone.
        login = input.c();
        phone = input.c();
    }

    @Override
    public a e() {
        return new ClientInfoModel(login, phone);
    }
}
