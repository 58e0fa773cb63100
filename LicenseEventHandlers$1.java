package org.fenrirex.waves.internal;
public final class LicenseEventHandlers$1 implements org.fenrirex.elio.a.EventHandler { public void handle() {} }
