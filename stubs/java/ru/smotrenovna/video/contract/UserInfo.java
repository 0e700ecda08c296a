// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

public class UserInfo {
    public String id;
    public String firstName;
    public String secondName;
    public String phone;
    public String pin;
    public String roleUuid;
    public String roleTitle;
    public String inn;
}
