package app.ffmpeg;

/**
 * 对一次会话的封装 所有的FFmpeg接口会话的接口 每次执行ffmpeg命令运行起来对应一个Session
 */
public interface Session {
}
