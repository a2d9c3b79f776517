package com.zenrivo.blackpearl.util.imageloader;

/**
 * Single entry point; LoaderConfig calls it once per terminal builder call.
 */
public interface ILoader {

  /**
   * 请求图片
   *
   * @param config 配置
   */
  void request(LoaderConfig config);

}
