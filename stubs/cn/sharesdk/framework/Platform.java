// Stand-in for ShareSDK's Platform, written for this project: a share target known by its name,
// as handed to the app's PlatformActionListener by the stand-in OnekeyShare.
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
