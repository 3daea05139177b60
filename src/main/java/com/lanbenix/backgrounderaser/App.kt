package com.lanbenix.backgrounderaser

import android.app.Application

class App : Application()
