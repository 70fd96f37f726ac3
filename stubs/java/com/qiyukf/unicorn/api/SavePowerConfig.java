// Stand-in for Qiyu's SavePowerConfig (no customer-service chat server here): power-saving settings (defaults).
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
