package com.evdenex.Design;

import android.app.admin.DeviceAdminReceiver;

//admin permission
public class MyAdminReceiver extends DeviceAdminReceiver
{

}
